/*
 * Declares the one method that supplies this fragment's injected dependencies.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems;

public interface CategoryItemFragment_GeneratedInjector {
  void injectCategoryItemFragment(CategoryItemFragment categoryItemFragment);
}
