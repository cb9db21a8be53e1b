/*
 * Declares the one method that injects the search fragment's dependencies.
 */
package ir.cyverio.kanape.ui.main.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
