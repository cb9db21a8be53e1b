package ir.cyverio.kanape.utils.imageslider.models

/**
 * One slide: the image to show, the link it opens and its title.
 */
class SlideModel(val imageUrl: String?, val url: String?, val title: String?)
