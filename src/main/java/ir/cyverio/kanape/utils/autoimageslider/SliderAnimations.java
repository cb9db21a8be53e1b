package ir.cyverio.kanape.utils.autoimageslider;

/**
 * How pages move when the slider changes page. SIMPLETRANSFORMATION is the pager's plain slide.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
