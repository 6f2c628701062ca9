/*
 * Concrete splash screen: it gives the image sequence a transparent background and, once the
 * sequence ends or is skipped, opens MainActivity and finishes itself.
 */
package com.solbelor.dt.quick;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.prirevia.GameSplashActivity;

public class MainSplashActivity extends GameSplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }
}
