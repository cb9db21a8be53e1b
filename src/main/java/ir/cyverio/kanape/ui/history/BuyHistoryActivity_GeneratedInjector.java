/*
 * Declares the method a Dagger component implements to inject members into a BuyHistoryActivity.
 */
package ir.cyverio.kanape.ui.history;

public interface BuyHistoryActivity_GeneratedInjector {
  void injectBuyHistoryActivity(BuyHistoryActivity buyHistoryActivity);
}
