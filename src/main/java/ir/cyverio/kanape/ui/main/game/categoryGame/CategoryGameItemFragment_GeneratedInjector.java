/*
 * Declares the one method that injects this fragment's dependencies.
 */
package ir.cyverio.kanape.ui.main.game.categoryGame;

public interface CategoryGameItemFragment_GeneratedInjector {
  void injectCategoryGameItemFragment(CategoryGameItemFragment categoryGameItemFragment);
}
