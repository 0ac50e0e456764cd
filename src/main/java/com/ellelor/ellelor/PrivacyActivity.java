/*
 * Shows a fixed Italian-language privacy notice in a WebView, with an up arrow in the action bar.
 * onCreate builds the whole page as one inline HTML string with its own styling and loads it with
 * JavaScript turned off. onOptionsItemSelected closes the screen when the home arrow is tapped,
 * and no state is kept between calls.
 */
package com.ellelor.ellelor;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

public class PrivacyActivity extends Activity {

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_privacy);

        // getActionBar can return null when the theme has no action bar; in that case the
        // up-navigation setup is skipped instead of throwing.
        if(getActionBar() != null)
        {
            ActionBar actionBar = getActionBar();
            // Enabling the home button and showing it as an up arrow makes taps on it arrive in
            // onOptionsItemSelected as android.R.id.home.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        WebView webView = (WebView)findViewById(R.id.webViewPrivacy);
        // The page is static markup with no scripts, so nothing in it needs JavaScript to render.
        webView.getSettings().setJavaScriptEnabled(false);

        // The notice is one concatenated literal. Its head holds a UTF-8 charset meta tag, a
        // device-dpi viewport and an inline style: light grey background, dark text, 18pt font and
        // 10pt padding. Its body has bold numbered headings separated by br tags, covering which
        // data is collected, the purposes and ways it is processed, whether giving it is optional,
        // to whom it may be passed, the rights of the person concerned and who controls the
        // processing. Changing the wording means editing this literal directly.
        final String textHtml = "<!DOCTYPE html>" +
                "<head>" +
                "<title>Privacy</title>" +
                "<meta charset=\"utf-8\" />" +
                "<meta name=\"viewport\" content=\"target-densitydpi=device-dpi\" />" +
                "<style>html,body{background-color:#f6f6f6;color:#3d3d3d;font-family:\"Helvetica Neue\";font-size:18pt;padding:10pt}</style>" +
                "</head>" +
                "<body>" +
                "<b>Informativa ai sensi dell’art. 13 del decreto legislativo 30 giugno 2003 n. 196</b><br><br>" +
                "Ai sensi dell’articolo 13 del D.lgs. 196/2003, recante disposizioni in materia di protezione dei dati personali, desideriamo informarLa che i dati personali da Lei volontariamente forniti a la Casa Editrice Esempio saranno dalla stessa trattati adottando le misure più idonee a garantirne la sicurezza e la riservatezza, nel rispetto della normativa sopra richiamata.<br><br>" +
                "<b>1. Raccolta delle informazioni</b><br><br>" +
                "1.1. La presente informativa riguarda i dati raccolti tramite i modelli contrattuali – sia cartacei che elettronici – compilati e sottoscritti per fruire dei servizi di:<br>" +
                "a. invio del giornale;<br>" +
                "b. invio delle comunicazioni inerenti all’abbonamento ed al rinnovo dello stesso;<br>" +
                "c. invio della newsletter;<br>" +
                "d. compravendita di libri, dvd e materiale letterario in genere;<br>" +
                "e. iniziative promozionali su prodotti e/o servizi de la Casa Editrice Esempio;<br>" +
                "f. indagini di mercato e scopi statistici.<br><br>" +
                "<b>2. Finalità e modalità del trattamento dei dati</b><br><br>" +
                "2.1. I dati raccolti vengono trattati esclusivamente per le seguenti finalità:<br>" +
                "a. dar corso alla prestazione dei servizi richiesti dai clienti;<br>" +
                "b. fornire supporto ai clienti;<br>" +
                "c. inviare eventuali comunicazioni, anche a mezzo e-mail, in ordine a nuove iniziative della società;<br>" +
                "d. effettuare analisi statistiche, ai soli fini di migliorare l’offerta di servizi;<br>" +
                "e. ottemperare agli obblighi di legge.<br><br>" +
                "2.2. I trattamenti saranno effettuati sia manualmente sia con l’ausilio di mezzi elettronici, o comunque automatizzati, e comprendono, nel rispetto dei limiti e delle condizioni poste dall’articolo 11 del d.lgs. 196/03, tutte le operazioni, o complesso di operazioni, indicate all’art. 4 comma 1 lett. a) dlgs 196/03: raccolta, registrazione, organizzazione, conservazione, consultazione, elaborazione, modificazione, selezione, estrazione, raffronto, utilizzo, interconnessione, blocco, comunicazione, cancellazione e distruzione dei dati.<br><br>" +
                "<b>3. Natura del conferimento dei dati</b><br><br>" +
                "3.1. Il conferimento dei dati personali ha natura facoltativa ed è finalizzato a  fornire e a migliorare il servizio nell’interesse del cliente.<br>" +
                "Tuttavia, il mancato conferimento, anche parziale, dei dati richiesti determinerà l’impossibilità per la scrivente di procedere alla completa erogazione dei servizi offerti.<br><br>" +
                "<b>4. Comunicazione e diffusione dei dati</b><br><br>" +
                "4.1. I dati personali raccolti non saranno oggetto di diffusione o comunicazione a terzi, se non nei casi previsti dalla informativa e/o dalla legge e, comunque, con le modalità da questa consentite.<br>" +
                "4.2. I dati potranno venire a conoscenza dei responsabili o incaricati del trattamento nominati dalla nostra società, nell’ambito delle rispettive funzioni e in conformità alle istruzioni ricevute, soltanto per il conseguimento delle specifiche finalità indicate nella presente informativa.<br><br>" +
                "<b>5. Diritti dell’interessato</b><br><br>" +
                "5.1. Relativamente a tali dati, Lei può esercitare i diritti previsti dall’art. 7 del D.lgs. 196/2003, nei limiti ed alle condizioni previste dagli articolo 8, 9 e 10 del citato decreto legislativo.<br>" +
                "In particolare:<br>" +
                "1. L’interessato ha diritto di ottenere la conferma dell’esistenza o meno di dati personali che lo riguardano, anche se non ancora registrati, e la loro comunicazione in forma intelligibile.<br>" +
                "2. L’interessato ha diritto di ottenere l’indicazione:<br>" +
                "a. dell’origine dei dati personali;<br>" +
                "b. delle finalità e modalità del trattamento;<br>" +
                "c. della logica applicata in caso di trattamento effettuato con l’ausilio di strumenti elettronici;<br>" +
                "d. degli estremi identificativi del titolare, dei responsabili e del rappresentante designato ai sensi dell’articolo 5, comma 2;<br>" +
                "e. dei soggetti o delle categorie di soggetti ai quali i dati personali possono essere comunicati o che possono venirne a conoscenza in qualità di rappresentante designato nel territorio dello Stato, di responsabili o incaricati.<br>" +
                "3. L’interessato ha diritto di ottenere:<br>" +
                "a. l’aggiornamento, la rettificazione ovvero, quando vi ha interesse, l’integrazione dei dati;<br>" +
                "b. la cancellazione, la trasformazione in forma anonima o il blocco dei dati trattati in violazione di legge, compresi quelli di cui non è necessaria la conservazione in relazione agli scopi per i quali i dati sono stati raccolti o successivamente trattati;<br>" +
                "c. l’attestazione che le operazioni di cui alle lettere a) e b) sono state portate a conoscenza, anche per quanto riguarda il loro contenuto, di coloro ai quali i dati sono stati comunicati o diffusi, eccettuato il caso in cui tale adempimento si rivela impossibile o comporta un impiego di mezzi manifestamente sproporzionato rispetto al diritto tutelato.<br>" +
                "4. L’interessato ha diritto di opporsi, in tutto o in parte:<br>" +
                "a. per motivi legittimi al trattamento dei dati personali che lo riguardano, ancorché pertinenti allo scopo della raccolta;<br>" +
                "b. al trattamento di dati personali che lo riguardano a fini di invio di materiale pubblicitario o di vendita diretta o per il compimento di ricerche di mercato o di comunicazione commerciale. Si potranno esercitare tali diritti inviando un’email a lettere@editore.example<br><br>" +
                "<b>6. Titolare e Responsabile del trattamento</b><br><br>" +
                "Titolare del trattamento è la Casa Editrice Esempio, con sede legale in Roma, via Esempio 1. Responsabile del trattamento dei Suoi dati è il legale rappresentante pro-tempore della società. L’elenco completo dei Responsabili è consultabile presso la sede del Titolare.<br>" +
                "</body>" +
                "</html>";

        // The encoding argument must stay UTF-8 because the text holds accented letters and
        // typographic apostrophes. The null base URL leaves relative links with nothing to resolve
        // against, and the last null sets no history URL.
        webView.loadDataWithBaseURL(null, textHtml, "text/html", "UTF-8", null);
    }

	/**
	 * Only the home arrow is handled; any other item gets false so the framework can offer it
	 * elsewhere.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		if (item.getItemId() == android.R.id.home) {
			// Finishing returns to the screen below this one in the back stack.
			finish();

			result = true;
		}

		return result;
	}
}
