package com.ellelor.ellelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altero.pugpig.app.Application;

/**
 * Shows the sign-out screen when a subscription has been purchased, and the sign-up screen
 * otherwise.
 */
public class SignUpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // controllo di essere loggato o meno
        AppDelegate delegate = (AppDelegate)Application.delegate();
        
        // se sono loggato => login out screen
        if(delegate.sullivanAuth.hasPurchasedSubscription()) {
        	setContentView(R.layout.view_signout);        	
        } 
        // altrimenti login screen
        else {
        	// Only view_signup holds the monthly button and label, so they are looked up only in
        	// this branch.
        	setContentView(R.layout.view_signup);
        	
        	// in base all'abbonamento nascondo/stampo bottoni
        	Button btnSubscribeMonth = (Button) findViewById(R.id.btn_signup_month);
        	TextView lblSubscribeMonth = (TextView) findViewById(R.id.lbl_signup_month);
        	
        	// An active monthly subscription hides its buy button and shows the label instead.
        	if(delegate.subsAuthMonth.isSubscribed()) {
        		btnSubscribeMonth.setVisibility(View.GONE);
        		lblSubscribeMonth.setVisibility(View.VISIBLE);
        	} else {
        		btnSubscribeMonth.setVisibility(View.VISIBLE);
        		lblSubscribeMonth.setVisibility(View.GONE);
        	}
        	
        	
        }
    }
    
    // button event action: sign out
    public void buttonSignOutClick(View v) {
    	// Public with a single View parameter, the signature android:onClick handlers need. Like
    	// the handlers below, it finishes this activity after acting.
    	AppDelegate delegate = (AppDelegate)Application.delegate();
    	delegate.logout();
    	
    	finish();
    }

    // button event action: sign in
    public void buttonSignInClick(View v) {
		// Sign-in opens in place of this screen, which finishes so that going back does not return
		// to it.
		Intent intent = new Intent(this, SignInActivity.class);
		startActivity(intent);
    	
    	finish();
    }
    
    // button event action: sign up with weekly subscription
    public void buttonSignUpWeeklyClick(View v) {
    	AppDelegate delegate = (AppDelegate)Application.delegate();
    	delegate.buySubscriptionWeekly();
    	
    	finish();
    }
    
    // button event action: sign up with monthly subscription
    public void buttonSignUpMonthlyClick(View v) {
    	AppDelegate delegate = (AppDelegate)Application.delegate();
    	delegate.buySubscriptionMonthly();
    	
    	finish();
    }
}
