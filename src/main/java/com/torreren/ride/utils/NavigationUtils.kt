/*
 * Static helpers around the Jetpack Navigation controller that navigate to, pop or check
 * destinations, using the controller found from a View or from the activity's nav_host_fragment.
 * addFragment and goToFragment apply a shared slide transition. addFragment, findCurrentFragment
 * and both replace helpers catch and print exceptions, while goToFragment and closeFragment let
 * them propagate. openFeatureWithArguments instead starts PreLoginActivity, passing the feature
 * name as the Title extra along with any String, Int or Boolean arguments.
 */
package com.torreren.ride.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.torreren.ride.R
import com.torreren.ride.view.prelogin.PreLoginActivity

class NavigationUtils {
    companion object {
        /**
         * A null view is ignored, and a view with no NavController only prints the exception.
         */
        fun addFragment(view: View?, action: NavDirections) {
            if (view != null) {
                try {
                    Navigation.findNavController(view).navigate(action, setTransition())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        fun goToFragment(activity: Activity, resid: Int) {
            activity.findNavController(R.id.nav_host_fragment).navigate(resid,null, setTransition())
        }

        /**
         * Returns false when no controller is found or the current destination is null, because
         * the non-null assertion throws inside the try.
         */
        fun findCurrentFragment(view: View, destinationId: Int): Boolean {
            var result: Boolean = false

            try {
                val navController = Navigation.findNavController(view)
                val navDestination = navController.currentDestination!!
                val res = navDestination.id == destinationId
                result = res
                Log.e("NavigationUtil","findFragment id "+navDestination.id+destinationId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        fun replaceFragment(view : View, fromId:Int, destinationId : Int){
            try {
                val navController = Navigation.findNavController(view)
                // An inclusive pop removes fromId and everything above it; the navigation that
                // follows uses no transition.
                navController.popBackStack(fromId, true)
                navController.navigate(destinationId)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun replaceTwoFragments(view: View, fromId:Int, from2Id:Int, destinationId : Int){
            try {
                val navController = Navigation.findNavController(view)
                // The pops run in order, so the second one acts on the stack the first one left.
                // If from2Id is no longer there, that pop changes nothing.
                navController.popBackStack(fromId, true)
                navController.popBackStack(from2Id, true)
                navController.navigate(destinationId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun closeFragment(view: View, destinationId: Int) {
            with(Navigation.findNavController(view)) {
                // A non-inclusive pop keeps destinationId on top of the back stack.
                this.popBackStack(destinationId, false)
            }
        }

        /**
         * enter and exit animate forward navigation, while popEnter and popExit animate the
         * reverse when popping.
         */
        private fun setTransition(): NavOptions {
            return navOptions {
                anim {
                    enter = R.anim.slide_in_right
                    exit = R.anim.slide_out_left
                    popEnter = R.anim.slide_in_left
                    popExit = R.anim.slide_out_right
                }
            }
        }

        fun openFeatureWithArguments(activity: Activity?, featureName: String, args: HashMap<String?, Any?>?) {

            if (activity == null) {
                return
            }

            val intent = Intent(activity, PreLoginActivity::class.java)
            intent.putExtra("Title", featureName)
            when (featureName) {
                "Dummy" -> {
                }
            }
            if (args != null) {
                // Values of other types, and null values, match none of the checks and are skipped
                // without any error.
                for (key in args.keys) {
                    if (args[key] is String) {
                        intent.putExtra(key, args[key] as String)
                    } else if (args[key] is Int) {
                        intent.putExtra(key, args[key] as Int)
                    } else if (args[key] is Boolean) {
                        intent.putExtra(key, args[key] as Boolean)
                    }
                }
            }
            activity.startActivity(intent)
        }

        fun openFeature(activity: Activity?, featureName: String) {
            openFeatureWithArguments(activity, featureName, null)
        }
    }
}
