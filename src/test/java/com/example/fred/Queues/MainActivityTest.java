/*
 * Robolectric tests of MainActivity: each test gets a freshly set-up activity, clicks one of the
 * four radio buttons and reads either the "texte" extra of the Intent that the click starts, or
 * (through Start.montre) the titre and texte shown by the affiche built from that Intent. The
 * random tables are checked by repetition. verifie clicks CLICS times and cuts each text after the
 * table name and its blank line. It then matches the first line against a list of plain entries or
 * against a regex for the entry's follow-up text. Finally the number of distinct entries seen must
 * equal the number of known entries.
 */
package com.example.fred.Queues;

import static com.example.fred.Queues.Start.montre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected in the titre view of the affiche whatever table was rolled.
     */
    private static final String TITRE = "Queues, Souffles, Têtes de Dragon";
    // desFaces.de draws from a new Random on every call: this many clicks bring up every entry.
    private static final int CLICS = 3000;

    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from its own activity with no started
        // Intents left from another test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the button and returns the texte of the Intent it starts. */
    private String tire(int id) {
        main.findViewById(id).performClick();
        // Takes the next Intent the activity started, so each click has to be read exactly once or
        // later reads fall out of step with the clicks.
        return shadowOf(main).getNextStartedActivity().getStringExtra("texte");
    }

    private void assertAffiche(int id, String table) {
        String[] vu = montre(main, id);
        assertEquals(TITRE, vu[0]);
        // Example: for "Queue de Dragon" (15 characters) the text must begin with the name plus
        // "\n\n" and be longer than 17 characters, so at least one character of result follows the
        // blank line.
        assertTrue(vu[1], vu[1].startsWith(table + "\n\n") && vu[1].length() > table.length() + 2);
    }

    @Test
    public void mainScreenShowsTheFourTables() {
        String[] labels = {"Queue de Dragon", "Souffle de Dragon", "Tête de Dragon Tous personnages", "Tête de Dragon Haut Rêvant"};
        int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4};
        for (int i = 0; i < ids.length; i++)
            assertEquals(labels[i], ((RadioButton) main.findViewById(ids[i])).getText().toString());
    }

    @Test
    public void b1ShowsAQueueDeDragon() {
        assertAffiche(R.id.b1, "Queue de Dragon");
    }

    @Test
    public void b2ShowsASouffleDeDragon() {
        assertAffiche(R.id.b2, "Souffle de Dragon");
    }

    @Test
    public void b3ShowsATeteDeDragon() {
        assertAffiche(R.id.b3, "Tête de Dragon Tous personnages");
    }

    @Test
    public void b4ShowsATeteDeDragonHautRevant() {
        assertAffiche(R.id.b4, "Tête de Dragon Haut Rêvant");
    }

    @Test
    public void aCheckedButtonRollsAgain() {
        // The first click leaves b4 checked, so the second tests a click on an already checked
        // button, which must still start an Intent with a texte.
        tire(R.id.b4);
        assertTrue(((RadioButton) main.findViewById(R.id.b4)).isChecked());
        assertNotNull(tire(R.id.b4));
    }

    /** Checks each result of the table: a plain entry, or a follow-up entry with its own text. */
    private Set<String> verifie(int id, String table, List<String> simples, Map<String, String> suites) {
        Set<String> vus = new HashSet<>();
        for (int n = 0; n < CLICS; n++) {
            String texte = tire(id);
            assertTrue(texte, texte.startsWith(table + "\n\n"));
            // resultat is everything after the table name and its two newlines; its first line,
            // trimmed, is the entry that was drawn.
            String resultat = texte.substring(table.length() + 2);
            String entree = resultat.split("\n")[0].trim();
            vus.add(entree);
            if (suites.containsKey(entree))
                assertTrue(resultat, resultat.matches("(?s)" + entree + suites.get(entree)));
            else
                assertTrue(resultat, simples.contains(entree) && resultat.split("\n").length <= 3);
        }
        return vus;
    }

    @Test
    public void queueDeDragonAddsItsFollowUps() {
        List<String> simples = Arrays.asList("Dépouillement", "Insomnie", "Non-combativité", "Couardise irraisonnée");
        Map<String, String> suites = Map.of(
                "Désir Lancinant", "\n Dure jusqu'à ce qu'il soit satisfait ; en attendant plus d'expérience. \n\n[^\n]+",
                "Idée fixe", "\n Dure jusqu'à la fin du prochain Château Dormant. \n\n[^\n]+",
                "Souvenir obsessionnel de l'archétype", "\n Les prochains points d'expérience dus au stress devront être investis dans : [^\n]+",
                "Masque de Narcos", "\n Gros boutons verts sur le visage pendant : [1-6] jours\\.");
        Set<String> vus = verifie(R.id.b1, "Queue de Dragon", simples, suites);
        // Passes only if every entry, plain or with a follow-up, came up at least once in CLICS
        // draws.
        assertEquals(simples.size() + suites.size(), vus.size());
    }

    @Test
    public void souffleDeDragonAddsItsFollowUps() {
        List<String> simples = Arrays.asList("Débordement", "Impraticabilité des ponts", "Péage", "Montée laborieuse",
                "Vieillissement instantané", "Non-combativité");
        Map<String, String> suites = Map.of(
                "Perte dans une caractéristique", "\n Perte de [1-6] \\S+ pour [1-8] jours\\.",
                "Je-m'en-foutisme", "\n Perte de un niveau dans la compétence : [^\n]+",
                "Paresse intellectuelle", "\n Perte de un niveau dans la compétence : [^\n]+",
                "Queue de Dragon perpétuelle", "\n  [1-8] Queues de Dragon successives\\.\n\n.+");
        Set<String> vus = verifie(R.id.b2, "Souffle de Dragon", simples, suites);
        assertEquals(simples.size() + suites.size(), vus.size());
    }

    @Test
    public void queueDeDragonPerpetuelleRollsQueuesDeDragon() {
        Set<String> vus = new HashSet<>();
        for (int n = 0; n < CLICS; n++) {
            String texte = tire(R.id.b2);
            // debut is the index of the space after the count, so the digit just before it (1 to
            // 8, from the follow-up pattern) is the number of rolls listed.
            int debut = texte.indexOf(" Queues de Dragon successives.\n\n");
            if (debut < 0)
                continue;
            String[] liste = texte.substring(debut).split("\n  ");
            // Example: "3 Queues de Dragon successives.\n\n  A\n  B\n  C" splits on "\n  " into
            // the header plus 3 pieces, matching the digit 3.
            assertEquals(texte, texte.charAt(debut - 1) - '0', liste.length - 1);
            for (int i = 1; i < liste.length; i++)
                vus.add(liste[i].split("\n")[0]);
        }
        // The rolls inside a Queue de Dragon perpétuelle must cover exactly the eight entries of
        // the Queue de Dragon table checked above.
        assertEquals(new HashSet<>(Arrays.asList("Dépouillement", "Insomnie", "Non-combativité", "Couardise irraisonnée",
                "Souvenir obsessionnel de l'archétype", "Masque de Narcos", "Désir Lancinant", "Idée fixe")), vus);
    }
}
