/*
 * Declares the DateUtil singleton object, which holds no members.
 */
package ir.cyverio.kanape.utils

object DateUtil
{

}
