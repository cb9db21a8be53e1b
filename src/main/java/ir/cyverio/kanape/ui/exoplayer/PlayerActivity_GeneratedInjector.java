/*
 * Declares the method a Dagger component implements to inject members into a PlayerActivity.
 */
package ir.cyverio.kanape.ui.exoplayer;

public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
