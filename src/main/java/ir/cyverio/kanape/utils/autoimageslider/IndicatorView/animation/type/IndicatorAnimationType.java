package ir.cyverio.kanape.utils.autoimageslider.IndicatorView.animation.type;

/**
 * How the page indicator moves to the new page's dot. SWAP: the selected mark jumps to it.
 */
public enum IndicatorAnimationType {
    SWAP
}
