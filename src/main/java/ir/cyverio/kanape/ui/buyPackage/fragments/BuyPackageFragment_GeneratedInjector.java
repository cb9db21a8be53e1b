package ir.cyverio.kanape.ui.buyPackage.fragments;

public interface BuyPackageFragment_GeneratedInjector {
  /**
   * Hilt fills a BuyPackageFragment's injected fields through this method.
   */
  void injectBuyPackageFragment(BuyPackageFragment buyPackageFragment);
}
