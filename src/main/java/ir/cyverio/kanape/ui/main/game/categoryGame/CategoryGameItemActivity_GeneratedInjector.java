/*
 * Declares the one method that fills this activity's injected fields.
 */
package ir.cyverio.kanape.ui.main.game.categoryGame;

public interface CategoryGameItemActivity_GeneratedInjector {
  void injectCategoryGameItemActivity(
      CategoryGameItemActivity categoryGameItemActivity);
}
