package ir.cyverio.kanape.ui.buyPackage;

public interface BuyPackageActivity_GeneratedInjector {
  /**
   * Hilt fills a BuyPackageActivity's injected fields through this method.
   */
  void injectBuyPackageActivity(BuyPackageActivity buyPackageActivity);
}
