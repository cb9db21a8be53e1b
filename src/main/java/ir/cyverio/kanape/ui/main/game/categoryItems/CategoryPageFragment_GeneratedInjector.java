/*
 * Declares the one method that fills this page fragment's injected fields.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems;

public interface CategoryPageFragment_GeneratedInjector {
  void injectCategoryPageFragment(CategoryPageFragment categoryPageFragment);
}
