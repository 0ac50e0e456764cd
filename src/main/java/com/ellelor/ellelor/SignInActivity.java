/*
 * Collects an e-mail and a password, validates them while they are typed and again when the
 * sign-in button is pressed, then hands them to the app delegate's login. A linked text opens the
 * password-recovery page. submitForm shows a progress dialog and passes it, with this activity, to
 * the delegate before calling login.
 */
package com.ellelor.ellelor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.altero.pugpig.app.Application;

public class SignInActivity extends Activity {
	
    private EditText txtEmail;
    private EditText txtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_signin);
        
        // recovery password
    	TextView txtRecoveryPassword = (TextView)findViewById(R.id.txt_recovery_password);
        txtRecoveryPassword.setClickable(true);
        // LinkMovementMethod makes the anchor produced by Html.fromHtml respond to taps; without
        // it the link text would show but do nothing.
        txtRecoveryPassword.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "Password dimenticata? <a href=\"https://editore.example/recupera-password\">Recuperala!</a>";
        txtRecoveryPassword.setText(Html.fromHtml(text));
        
        // username field
        txtEmail = (EditText)findViewById(R.id.txt_username);
        txtEmail.addTextChangedListener(new TextWatcher() {

        	public void afterTextChanged(Editable s) {
        		// Re-checked after every edit, so validation follows what has been typed so far.
        		Validation.isEmailAddress(txtEmail, true);
        	}
        	
        	public void beforeTextChanged(CharSequence s, int start,
        			int count, int after) {
        	}
	
        	public void onTextChanged(CharSequence s, int start,
        			int before, int count) {
	
        	}
        });

        // password field
        txtPassword = (EditText)findViewById(R.id.txt_password);
        txtPassword.addTextChangedListener(new TextWatcher() {

        	public void afterTextChanged(Editable s) {
        		Validation.hasText(txtPassword);
        	}
	
        	public void beforeTextChanged(CharSequence s, int start,
				int count, int after) {
        	}
	
        	public void onTextChanged(CharSequence s, int start,
				int before, int count) {
	
        	}
        });
        
        // signin button
        Button btnSignIn = (Button) findViewById(R.id.btn_signin);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		if (checkValidation())  {
        			submitForm();
        		}
        	}
        });
    }
	
    	/**
    	 * Both validators run even after the first fails, so each field is checked on every
    	 * attempt; the result is true only if both pass.
    	 */
    	private boolean checkValidation ()
    	{
        	boolean ret = true;
        
        	if (!Validation.isEmailAddress(txtEmail, true)) {        		
        		ret = false;
        	}
        
        	if (!Validation.hasText(txtPassword)) {
        		ret = false;
        	}
	
        	return ret;
    	}
	
    	public void submitForm() {
    		// proceed with form submission
    		ProgressDialog progressDialog = new ProgressDialog(this);
    		progressDialog.setTitle("Accesso lettori");
    		progressDialog.setMessage("verifico i dati di accesso");
    		progressDialog.show();
    		
    		// The dialog and this activity are stored on the shared delegate first, so the
    		// delegate already holds both when login is called.
    		AppDelegate delegate = (AppDelegate)Application.delegate();
    		delegate.progressDialog = progressDialog;
    		delegate.openedActivity = this;
    		
    		// login runs only when both getText calls return non-null values.
    		if(txtEmail.getText() != null && txtPassword.getText() != null) {
    			delegate.login(txtEmail.getText().toString(), txtPassword.getText().toString());
    		}
    	}
}
