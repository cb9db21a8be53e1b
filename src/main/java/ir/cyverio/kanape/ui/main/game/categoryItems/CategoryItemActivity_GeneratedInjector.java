/*
 * Declares the one method that injects dependencies into this activity.
 */
package ir.cyverio.kanape.ui.main.game.categoryItems;

public interface CategoryItemActivity_GeneratedInjector {
  void injectCategoryItemActivity(CategoryItemActivity categoryItemActivity);
}
