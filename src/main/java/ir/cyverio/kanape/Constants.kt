package ir.cyverio.kanape

object Constants {

    /**
     * Row types of mixed lists. Each is non-zero, so none equals RecyclerView's default type 0.
     */
    object ViewType {
        const val GAME = 1
        const val CAST = 2
        const val MOVIE = 3
        const val SERIES = 4
    }
}
