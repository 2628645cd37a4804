/*
 * Shows the title and the result text passed in the launching Intent's extras in two text views.
 */
package com.example.fred.Queues;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class affiche extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.affiche);

        // getExtras returns null when the Intent carries no extras, and the reads below would then
        // throw NullPointerException.
        Bundle bundle = getIntent().getExtras();

        String type = bundle.getString("titre");
        String rencontre = bundle.getString("texte");


        TextView titre = findViewById(R.id.titre);
        titre.setText(type);

        TextView texte = findViewById(R.id.texte);
        texte.setText(rencontre);
    }

}
