// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (pushes come from Google's servers): a Service
// whose handlers are called directly, e.g. by a test, with a RemoteMessage or a new token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
