// Stand-in for firebase-common's com.google.firebase.Firebase (Firebase Remote Config is not served, and the other
// Firebase parts the app uses are stand-ins too): the receiver of the Firebase.remoteConfig extension.
package com.google.firebase

object Firebase
