/*
 * Lets a Dagger component inject dependencies into an EpisodesActivity.
 */
package ir.cyverio.kanape.ui.seriesDetails;

public interface EpisodesActivity_GeneratedInjector {
  void injectEpisodesActivity(EpisodesActivity episodesActivity);
}
