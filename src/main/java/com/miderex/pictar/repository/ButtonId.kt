/*
 * Fixed clockwise and counter-clockwise button ids for the left and right sides.
 */
package com.miderex.pictar.repository

object ButtonId {

    val LEFT_IDS = DualDirectionButton(9,8)
    val RIGHT_IDS = DualDirectionButton(3,2)

    data class DualDirectionButton(val clockwise: Int,val counterClockwise: Int)

}
