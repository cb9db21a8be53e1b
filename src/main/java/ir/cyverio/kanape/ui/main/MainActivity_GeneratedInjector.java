/*
 * Declares the method a Dagger component implements to inject members into a MainActivity.
 */
package ir.cyverio.kanape.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
