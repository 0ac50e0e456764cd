/*
 * Lists the editions DocumentManager holds, by name, and rebuilds the list in every onResume. The
 * documents list and the adapter's rows share positions, so a tap or long press at position n
 * reads documents.get(n). A tap stores that edition in AppDelegate.aDocument with page 0 and
 * starts DocumentViewController. A long press sends the edition's date and summary as extras to
 * SummaryActivity, and the button opens SignUpActivity.
 */
package com.ellelor.ellelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.altero.pugpig.net.Document;
import com.altero.pugpig.net.DocumentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The launcher: lists the editions DocumentManager has. A tap opens one in the reader, a long
 * press shows its summary.
 */
public class DocumentPickerViewController extends Activity {

    /**
     * Replaced as a whole in onResume, never edited in place, and kept in the same order as the
     * adapter rows.
     */
    private List<Document> documents = new ArrayList<Document>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.documentpickerview);

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());

        ListView list = (ListView) findViewById(R.id.documentPicker);
        // The list shows the android.R.id.empty view whenever the adapter has no rows.
        list.setEmptyView(findViewById(android.R.id.empty));
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppDelegate.aDocument = documents.get(position);
                // Reset so the reader starts on the first page rather than where a previous
                // edition was left.
                AppDelegate.aPosition = 0;

                startActivity(new Intent(DocumentPickerViewController.this, DocumentViewController.class));
            }
        });

        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Document document = documents.get(position);
                // A fixed day/month/year pattern with the Italian locale, so 2 December 2026
                // becomes 02/12/2026.
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ITALY);

                Intent intent = new Intent(DocumentPickerViewController.this, SummaryActivity.class);
                // An edition with no issue date sends an empty string rather than null.
                intent.putExtra("edition.date", document.issueDate() != null ? formatter.format(document.issueDate()) : "");
                intent.putExtra("edition.content", document.summary());
                startActivity(intent);
                // Returning true consumes the long press, so no tap is delivered after it.
                return true;
            }
        });

        Button btnAbbonati = (Button) findViewById(R.id.btn_abbonati);
        btnAbbonati.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(DocumentPickerViewController.this, SignUpActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Editions may arrive while the app runs, so the list is read again each time.
        documents = new ArrayList<Document>(DocumentManager.sharedManager().documents());
        List<String> names = new ArrayList<String>();
        for (Document document : documents) {
            names.add(document.name());
        }
        // Clearing and refilling keeps the same adapter attached to the list instead of building a
        // new one.
        adapter.clear();
        adapter.addAll(names);
    }
}
