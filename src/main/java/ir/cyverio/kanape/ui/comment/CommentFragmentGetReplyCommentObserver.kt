package ir.cyverio.kanape.ui.comment
