/*
 * Shows a static page of masthead and contact details. onCreate inflates the layout, turns
 * JavaScript off in its WebView and loads an inline HTML string into it. The action bar's home
 * button closes the activity.
 */
package com.ellelor.ellelor;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class GerenzaActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_gerenza);
		// getActionBar() returns null when the theme has no action bar, so the Up button setup is
		// skipped in that case instead of throwing.
		if (getActionBar() != null) {
			getActionBar().setHomeButtonEnabled(true);
			getActionBar().setDisplayHomeAsUpEnabled(true);
			getActionBar().setDisplayShowHomeEnabled(true);
		}
		WebView content = findViewById(R.id.webViewGerenza);
		WebSettings settings = content.getSettings();
		// The page is plain markup with no scripts, so JavaScript is left off.
		settings.setJavaScriptEnabled(false);
		String html = "<!DOCTYPE html><head><title>Gerenza</title><meta charset=\"utf-8\" />" +
				"<meta name=\"viewport\" content=\"target-densitydpi=device-dpi\" />" +
				"<style>html,body{background-color:#f6f6f6;color:#3d3d3d;font-family:\"Helvetica Neue\";font-size:18pt;" +
				"padding:10pt}</style></head><body><b>DIRETTORE RESPONSABILE</b><br>mario rossi<br>" +
				"<br><b>CONDIRETTORE</b><br>luca bianchi<br><br><b>CAPOREDATTORI</b><br>paolo verdi (esteri), anna neri (interni)<br>" +
				"giorgio russo (centrale), sara gallo (culture, visioni)<br><br>" +
				"<b>DIRETTORE EDITORIALE E DIGITALE</b><br>andrea conti<br><br><b>CONSIGLIO DI AMMINISTRAZIONE</b><br>franco costa (presidente)<br>" +
				"andrea conti (vice presidente), mario rossi<br>editoriale esempio <br>societ\u00e0 cooperativa editrice<br>" +
				"Partita Iva: 12168691009<br><br><b>REDAZIONE, AMMINISTRAZIONE</b><br>via Esempio 1, 00100, Roma<br>Tel 06 5550100 Fax 06 5550101<br><br>" +
				"<b>EMAIL REDAZIONE</b><br>redazione@news.example<br>lettere@news.example<br><br><b>EMAIL AMMINISTRAZIONE</b><br>amministrazione@news.example<br>" +
				"<br><b>SITO WEB</b><br><a href=\"http://www.news.example\">www.news.example</a><br><a href=\"http://www.monthly.example\">www.monthly.example</a><br>" +
				"<a href=\"http://global.news.example\">global.news.example</a><br><br><b>ABBONAMENTI CARTACEI</b><br>06 5550102 (lun-ven 9-17)<br>fax 06 5550103 \u2013" +
				" abbonati@news.example<br><br><b>ABBONAMENTI DIGITALI</b><br>06 5550100 \u2013 abbonati@news.example<br>" +
				"questo quotidiano \u00e8 iscritto al n. 13812 del registro della stampa del tribunale di Roma dall\u201911-03-1971<br><br>" +
				"autorizzazione a giornale murale registro tribunale di Roma n. 13812<br><br>questo quotidiano fruisce dei contributi statali diretti di cui alla legge 07-08-1990 n.250<br>" +
				"<br>Pubblicazione a stampa: ISSN 0025-2158  \u2013  Pubblicazione online: ISSN 2465-0870<br><br>certificato ADS n. 8281 del 3-2-2017" +
				"<br><br>iscrizione al ROC n. 23181<br><br><b>PUBBLICITA\u2019 SUL QUOTIDIANO DIGITALE</b><br><br>pubblicita@news.example<br>tel. 06 5550104<br>" +
				"<br><b>SUPPORTO PER LE EDIZIONI DIGITALI</b><br><a href=\"http://aiuto.news.example\">aiuto.news.example</a><br>Esempio Software Ltd.<br>" +
				"<a href=\"http://vendor.example\">vendor.example</a><br></body></html>";
		// With a null base URL the page has no origin for relative paths, so every link in the
		// markup is written as an absolute http URL.
		content.loadDataWithBaseURL(null,html,"text/html","UTF-8",null);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the home (Up) item is handled here. Returning false for any other item lets the
		// default menu handling process it.
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			// finish() simply returns to whatever activity is below on the back stack, rather than
			// navigating to a declared parent.
			finish();
			return true;
		} else {
			return false;
		}
	}
}
