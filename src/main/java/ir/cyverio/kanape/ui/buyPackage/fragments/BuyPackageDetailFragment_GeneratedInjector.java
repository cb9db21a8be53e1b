package ir.cyverio.kanape.ui.buyPackage.fragments;

public interface BuyPackageDetailFragment_GeneratedInjector {
  /**
   * Hilt fills a BuyPackageDetailFragment's injected fields through this method.
   */
  void injectBuyPackageDetailFragment(BuyPackageDetailFragment buyPackageDetailFragment);
}
