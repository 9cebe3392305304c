/*
 * Implements Animator.AnimatorListener with every callback empty, so attaching it triggers no
 * action at any animation stage.
 */
package com.torreren.ride.view.postlogin.ride.arriving

import android.animation.Animator

class RideArrivingAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
