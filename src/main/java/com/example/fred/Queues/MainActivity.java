/*
 * Rolls random results on several dragon tables and shows them on a second screen. A radio-button
 * click chooses a table by view id. The handler then draws an entry with the nested die helper and
 * may roll a sub-table for that entry. All the text is built up in one local string, so nothing
 * carries over between clicks. That string and a fixed title go into an Intent as the extras
 * "titre" and "texte", which the display activity reads back by the same keys.
 */
package com.example.fred.Queues;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioButton;

import java.util.Random;

/**
 * Has no fields, so each click rebuilds every table as local arrays and rolls on fresh data.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set once here; the click handler only reads the view passed to it and
        // touches no other view of this layout.
        setContentView(R.layout.activity_main);
    }

    /**
     * Public, void and taking one View, the form Android expects for a handler named in a layout's
     * onClick attribute. The view is cast to RadioButton, so any other view type throws
     * ClassCastException.
     */
    public void onRadioButtonClicked(View view) {

        // Stays empty when the view id matches none of the four cases, and the display screen is
        // still started with that empty text.
        String rencontre = "";

        // Ten entries. The repeated "Désir Lancinant" and "Idée fixe"
        // each come up 2 times in 10.
        String[] queues = {"Dépouillement\n Faire don de tout son argent à la première personne inconnue, entretemps aucune dépense.",
                "Insomnie\n impossibilité de dormir pendant un jour.",
                "Non-combativité\n Perte totale d'une compétence de combat pour un jour (aléatoire).",
                "Couardise irraisonnée\n Au prchain combat, fuit ou se cache sans rien pouvoir faire.",
                "Souvenir obsessionnel de l'archétype",
                "Masque de Narcos",
                "Désir Lancinant",
                "Désir Lancinant",
                "Idée fixe",
                "Idée fixe"};

        // Est-ce que le bouton est cliqué ?
        boolean checked = ((RadioButton) view).isChecked();

        // Check quelle radio a été cliquée
        switch(view.getId()) {
            // Tail table: ten entries, then at most one follow-up roll. The follow-up is chosen by
            // comparing the drawn string with exact labels below, so renaming an array entry
            // without changing the matching equals test drops its follow-up without any error.
            case R.id.b1:
                if (checked)
                    rencontre = "Queue de Dragon";
                    // de(n) returns 1..n, so subtracting 1 gives an index from 0 to n-1 for any
                    // non-empty array; with length 10, a roll of 10 picks "Idée fixe" at index 9.
                    String queue = queues[desFaces.de(queues.length)-1];
                    rencontre = rencontre + "\n\n" + queue;

                    // les problèmes de DL

                    if (queue.equals("Désir Lancinant")) {
                        // Twenty desires.
                        String[] desirs = {"Danser nu sous la pluie","Traire une vache",
                                "Manger du poisson","Manger des champignons",
                                "Se soûler","Gagner de l'argent, minimum 10 deniers",
                                "Faire des bulles de savon","Entendre braire un âne",
                                "Danser avec un (e) inconnu(e) très beau (belle)","Construire une cabane",
                                "Acquérir une chèvre","Se rouler dans la boue",
                                "Embrasser un cochon sur le groin","Briser un objet de verre",
                                "Casser 3d6 oeufs en les jettant à terre","Passer une nuit sur une échelle",
                                "Se faire raser la tête","Masochisme, perdre minimum 3 points d'endurance en un round",
                                "Mégalomanie : être acclamé par au moins 10 personnes","Pisser dans un violon, luth, mandoline,..."};

                        // The duration text is appended first, then one of twenty desires, each
                        // with a 1 in 20 chance.
                        rencontre += "\n Dure jusqu'à ce qu'il soit satisfait ; en attendant plus d'expérience. \n\n" + desirs[desFaces.de(desirs.length)-1];
                    }

                    // les problèmes d'idée fixe
                    if (queue.equals("Idée fixe")) {
                        // Twenty fixed ideas.
                        String[] idees = {"Ne s'exprimer qu'avec des cris d'animaux (coin coin, meuh, etc..)","Garder les yeux bandés", "Ne dire que 'non' ou négation analogue", "Garder sur soi 3d6 kilos de cailloux",
                                "Traîner sa meilleure arme en laisse", "Garder une main sur la tête", "Avoir le visage noirci à la cendre", "Cracher dans toute nourriture ou boisson aperçue", "Anorexie : Ne rien avaler, pas même une potion", "Aller tout nu sans rien porter.",
                                "Vider sur sa tête toute fiole ou flacon aperçu","Appeler les hommes 'madame', et les dames 'messire'", "Ne marcher qu'à quatre pattes", "Boulimie : manger sans arrêt", "Refuser de se déplacer autrement que porté",
                                "Ne pas franchir de porte (fenêtre oui)", "Faire le mort", "Eteindre tout feu rencontré (feu de camp, torche, etc...)", "Refuser de se délester du moindre objet, ni donner, ni prêter", "Refuser de monter dans les TMR"};
                        // Same pattern as the desire branch: duration text first, then one of
                        // twenty ideas picked uniformly.
                        rencontre += "\n Dure jusqu'à la fin du prochain Château Dormant. \n\n" + idees[desFaces.de(idees.length)-1];
                    }

                    // les problèmes d'arhcétype
                    if (queue.equals("Souvenir obsessionnel de l'archétype")) {
                        // Skill names indexed 0 to 60. Index i pairs with seuils[i], so both
                        // arrays must keep 61 entries in the same order.
                        String[] comp = new String[61];
                        comp[0] = "dague";
                        comp[1] = "épée";
                        comp[2] = "hache";
                        comp[3] = "lance";
                        comp[4] = "masse";
                        comp[5] = "fléau";
                        comp[6] = "arme d'hast";
                        comp[7] = "corps à corps";
                        comp[8] = "arbalète";
                        comp[9] = "arc";
                        comp[10] = "dague de jet";
                        comp[11] = "javelot";
                        comp[12] = "fronde";
                        comp[13] = "fouet";
                        comp[14] = "esquive";
                        comp[15] = "bouclier";
                        comp[16] = "chant";
                        comp[17] = "danse";
                        comp[18] = "discrétion";
                        comp[19] = "escalade";
                        comp[20] = "saut";
                        comp[21] = "cuisine";
                        comp[22] = "course";
                        comp[23] = "dessin";
                        comp[24] = "séduction";
                        comp[25] = "bricolage";
                        comp[26] = "charpenterie";
                        comp[27] = "comédie";
                        comp[28] = "commerce";
                        comp[29] = "équitation";
                        comp[30] = "maçonnerie";
                        comp[31] = "musique";
                        comp[32] = "pickpocket";
                        comp[33] = "Srv extérieur";
                        comp[34] = "srv Cité";
                        comp[35] = "Srv désert";
                        comp[36] = "Srv forêt";
                        comp[37] = "Srv glaces";
                        comp[38] = "Srv marais";
                        comp[39] = "Srv montagne";
                        comp[40] = "Srv Sous-sol";
                        comp[41] = "travestissement";
                        comp[42] = "acrobatie";
                        comp[43] = "métallurgie";
                        comp[44] = "jeu";
                        comp[45] = "jonglerie";
                        comp[46] = "maroquinerie";
                        comp[47] = "natation";
                        comp[48] = "navigation";
                        comp[49] = "serrurerie";
                        comp[50] = "astrologie";
                        comp[51] = "alchimie";
                        comp[52] = "botanique";
                        comp[53] = "chirurgie";
                        comp[54] = "légendes";
                        comp[55] = "écriture";
                        comp[56] = "médecine";
                        comp[57] = "zoologie";
                        comp[58] = "Oniros";
                        comp[59] = "Hypnos";
                        comp[60] = "Narcos";
                        // Ascending upper bounds of a d100 table: skill i covers rolls from
                        // seuils[i-1]+1 up to seuils[i]. For example, arme d'hast at index 6
                        // covers 7-8, chant at index 16 covers 18-20, and Narcos at index 60
                        // covers 99-100. The last bound equals 100, the highest possible roll, so
                        // the loop below always appends one skill.
                        int[] seuils = {1,2,3,4,5,6,8,9,10,11,12,13,14,15,16,17,20,23,24,25,26,29,30,33,36,39,42,45,48,51,54,57,60,61,62,63,64,65,66,67,68,71,72,74,76,79,82,83,86,88,89,
                                90,91,92,93,94,95,96,97,98,100};
                        // Trace: a roll of 7 passes seuils[5]=6, which is below it, and stops at
                        // seuils[6]=8, so comp[6] "arme d'hast" is appended.
                        int result = desFaces.de(100);
                        // The first threshold at or above the roll wins and break stops there.
                        for (int i=0; i<comp.length; i++){
                            if (result <= seuils[i]) {
                                rencontre += "\n Les prochains points d'expérience dus au stress devront être investis dans : " + comp[i];
                                break;
                            }
                        }
                    }

                    // les problèmes de masque de narcos
                    if (queue.equals("Masque de Narcos")) {
                        // A single d6, so the duration is 1 to 6 days.
                        rencontre += "\n Gros boutons verts sur le visage pendant : " + desFaces.de(6) + " jours.";
                    }




                // Ends the tail case; without it, control would run into the breath case,
                // overwrite the title and roll a breath as well.
                break;
            case R.id.b2:
                if (checked)
                    rencontre = "Souffle de Dragon";
                // Every de call inside these strings runs while the array is built, before an
                // entry is chosen. All four duration rolls therefore happen on each click, though
                // only the picked entry's number is shown.
                String[] souffles = {"Débordement\n Une case non humide des TMR devient humide de manière permanente (aléatoire)",
                        "Impraticabilité des ponts\n Pendant " + desFaces.de(8) + " jours, les ponts sont comme des cases fleuves (à maîtriser)",
                        "Péage\n Pendant " + desFaces.de(8) + " jours, traverser un pont ou une cité coûte un point de rêve",
                        "Montée laborieuse\n Pendant " + desFaces.de(8) + " jours, monter en TMR coûte deux points de rêve",
                        "Perte dans une caractéristique",
                        "Vieillissement instantané\n Vieillissement définitif " + desFaces.de(6) + " ans.",
                        "Non-combativité\n Perte de un niveau dans une compétence de combat aléatoire \n Elle pourra réaugmenter suivant les règles habituelles de l'expérience.",
                        "Je-m'en-foutisme",
                        "Paresse intellectuelle",
                        "Queue de Dragon perpétuelle"};
                // Ten entries, one picked.
                String souffle = souffles[desFaces.de(souffles.length)-1];
                // Each follow-up below compares souffle with one exact label, so at most one of
                // them runs for a given draw.
                rencontre = rencontre+"\n\n"+souffle;
                if (souffle.equals("Perte dans une caractéristique")) {
                    String[] perte = {"apparence", "constitution", "force", "agilité", "dextérité", "vue", "ouïe", "odorat-goût", "volonté", "intellect"};
                    // Three independent rolls, evaluated left to right: an amount of 1-6, one of
                    // ten characteristics, and a duration of 1-8 days. For example, rolls 4, 3 and
                    // 5 give "Perte de 4 force pour 5 jours."
                    rencontre += "\n Perte de " + desFaces.de(6) + " " + perte[desFaces.de(perte.length) - 1] + " pour " + desFaces.de(8) + " jours.";
                }
                if (souffle.equals("Je-m'en-foutisme")){
                    // Thirty-four non-combat skills, the same names as comp[16] through comp[49]
                    // of the tail table. Here each has an equal 1 in 34 chance instead of the d100
                    // weights.
                    String[] perte = {"chant", "danse", "discrétion", "escalade", "saut", "cuisine", "course", "dessin", "séduction", "bricolage", "charpenterie", "comédie", "commerce", "équitation", "maçonnerie", "musique", "pickpocket", "Srv extérieur", "srv Cité", "Srv désert", "Srv forêt", "Srv glaces", "Srv marais", "Srv montagne", "Srv Sous-sol", "travestissement", "acrobatie", "métallurgie", "jeu", "jonglerie", "maroquinerie", "natation", "navigation","serrurerie"};
                    rencontre += "\n Perte de un niveau dans la compétence : " + perte[desFaces.de(perte.length) - 1];
                }
                if (souffle.equals("Paresse intellectuelle")){
                    // Eleven skills matching comp[50] through comp[60], drawn uniformly, 1 in 11
                    // each.
                    String[] perte = {"astrologie", "alchimie", "botanique", "chirurgie", "légendes", "écriture", "médecine", "zoologie", "Oniros","Hypnos","Narcos"};
                    rencontre += "\n Perte de un niveau dans la compétence : " + perte[desFaces.de(perte.length) - 1];
                }

                if (souffle.equals("Queue de Dragon perpétuelle")){
                    // Number of chained tails, from 1 to 8.
                    int result = desFaces.de(8);
                    rencontre += "\n  " + result + " Queues de Dragon successives.\n\n";

                    // Counts from 1 through result inclusive, so a roll of 3 appends exactly three
                    // tail entries. Each is drawn independently with the tail table's weights, and
                    // repeats are allowed.
                    int i = 1;
                    while (i <= result) {
                        // Each one is drawn from the tail table; its sub-tables are not rolled.
                        rencontre += "\n  " + queues[desFaces.de(queues.length)-1];
                        i++;
                    }

                }

                // Ends the breath case so the head tables are not also rolled.
                break;
            case R.id.b3:
                // Fifteen results for all characters, one appended with no follow-up roll.
                if (checked)
                    rencontre = "Tête de Dragon Tous personnages";
                String[] tetes = {"Augmentation de caractéristique \nLancer 1D20 pour chaque caractéristique (sauf Taille et dérivées), dès qu'on 'rate' le jet (supérieur à la caractéristique), la caractéristique est augmentée de 1, la procédure s'arrête",
                        "Souvenir immédiat de l'archétype \nAugmenter une compétence de son choix : si inférieur à +3 jusqu'à +3, si supérieure à +1 gain de +1",
                        "Don limité de réussite \nPermet de réussir automatiquement les 7 prochains jets d'une compétence de son choix ; c'est une réussite significative. Le joueur fait son jet et utilise une réussite automatique si il a besoin.",
                        "Don de voir la magie \njet de vue à zéro permet de voir une aura bleutée entourant les zones magiques d'Oniros ou les objets enchantés ou les créatures soumises à l'effet d'un sort.(cumulable)",
                        "Don de Haut Rêve \n permet l'accès aux TMR et de faire la magie, mais toutes ses connaissances sont à -11 ; perte des bénéfices de Vrais Rêvant.(on peut la refuser et en tirer une autre)",
                        "Don de sentir les Hauts Rêvants \nEmapathie à 0 permet de savoir si quelqu'un est un Haut Rêvant (être près et lui parler est nécessaire).(cumulable)",
                        "Don de sentir le mensonge \nEmpathie à 0 pour deviner si on nous ment (mensonges volontaires).(cumulable)",
                        "Don de résistance à la magie \nbonus de +1 pour les jets de résistance contre les sorts d'Hypnos et Thanatos ; ne s'applique pas aux potions et objets magiques.(cumulable)",
                        "Don de non-résistance à la magie \npermet, volontairement, de ne pas résister à un effet magique (il faut être conscient)(unique)",
                        "Don de contrôler son sommeil \njet de volonté à 0 pour moduler son sommeil comme on le souhaite.(cumulable)",
                        "Don limité de résistance au poison \nvaincre l'effet d'un venin avec un simple jet de constitution.(unique)",
                        "Don limité de résistance à la maladie \nêrmet de triompher de toute maladie avec un jet de constitution réussi normalement.(unique)",
                        "Don d'apprivoiser les animaux \nEmpathie à 0 pour rendre amical un animal non agressif ou neutre un animal agressif. Un seul jet par animal.(cumulable)",
                        "Don d'orientation \nEmpathie à 0 pour deviner la direction du nord.(cumulable)",
                        "Don limité de guérison \nbonus d'un point de tâche supplémentaire à chaque jet de dé Dextérité+chirurgie, echec total devient particulier.(unique)"};
                // Uniform pick, 1 in 15 for each entry.
                rencontre += "\n\n" + tetes[desFaces.de(tetes.length) - 1];
                break;
            case R.id.b4:
                if (checked) {
                    rencontre = "Tête de Dragon Haut Rêvant";
                }
                // Ten results for high dreamers, picked uniformly with no follow-up roll.
                String[] tetesHR = {"Don de Double-Rêve \nrécupération de points de rêve toutes les demi-heures draconiques.(unique)",
                        "Don de déplacement accéléré \nle déplacement accéléré en TMR ne coûte qu'un point de rêve.(unique)",
                        "Augmentation du seuil de rêve \naugmente le seuil de rêve de 2. (cumulable jusqu'à 2xRêve",
                        "Connaissance intuitive d'un nouveau sort \nnouveau sort aléatoire.",
                        "Terre d'attache \nChoix d'une case des TMR dans laquelle le Haut Rêvant peut se téléporter n'importe quand, à la place du mouvement normal en TMR (rencontre normale).(cumulable)",
                        "Présent des cités \nchaque cité offre automatiquement soit une fleur des rêves, soit un passeur, soit un messager d'une force de 2D6 points, pas de rencontre aléatoire, le Haut Rêvant choisit, pas besoin de maîtriser. Une seule fois par cité.",
                        "Réserve en sécurité \nle déclenchement d'un sort en réserve n'est pas obligatoire.(unique)",
                        "Réserve extensible \nLe Haut Rêvant choisit une case des TMR non fleuve, où il pourra stocker autant de sorts qu'il le veut (en accord avec son niveau).(cumulable)",
                        "Quête des eaux \nLe Haut Rêvant choisit une case humide, il s'y rend et lorsqu'il a réussi à la maîtriser, ce sera fait de manière définitive.(cumulable)",
                        "Connaissance du fleuve \npermet de se téléporter de n'importe quelle case du fleuve vers n'importe quelle autre case du fleuve, remplace le mouvement normal (donc rencontre sur la case d'arrivée).(unique)"};
                rencontre += "\n\n" + tetesHR[desFaces.de(tetesHR.length) - 1];

                break;
        }

        // Runs after whichever case matched. The extra keys must match the ones affiche reads, or
        // it gets null for that key.
        Intent intent = new Intent(this, affiche.class);
        intent.putExtra("titre", "Queues, Souffles, Têtes de Dragon");
        intent.putExtra("texte", rencontre);

        // Starts the display screen without finishing this one, so going back returns to the
        // buttons.
        startActivity(intent);

    }

    //classe générale d'un dé
    public static class desFaces {
        /**
         * Returns a uniform integer from 1 to faces inclusive by shifting Random.nextInt's
         * 0..faces-1 range up by one. faces must be positive, or nextInt throws
         * IllegalArgumentException. A new Random is created on every call.
         */
        public static int de(int faces) {
            return new Random().nextInt(faces)+1;
        }
    }



}
