/*
 * Holds non-null comment text and a spoil flag, with no JSON annotations.
 */
package ir.cyverio.kanape.models.body

data class CommentPostModel (val comment:String,val spoil : Boolean)
