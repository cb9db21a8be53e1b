/*
 * Declares the one method that injects the podcast fragment's dependencies.
 */
package ir.cyverio.kanape.ui.main.podcast;

public interface PodcastFragment_GeneratedInjector {
  void injectPodcastFragment(PodcastFragment podcastFragment);
}
