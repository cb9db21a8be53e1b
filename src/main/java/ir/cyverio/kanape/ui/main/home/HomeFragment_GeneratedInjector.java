/*
 * Declares the one method that injects dependencies into the home fragment.
 */
package ir.cyverio.kanape.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
