// Stand-in (stubs/) for Bukkit's Objective: a titled list of scores, one per entry text.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {

    private final Map<String, Score> scores = new LinkedHashMap<String, Score>();
    private DisplaySlot displaySlot;
    /**
     * This stays null until it is set, while Bukkit starts an objective's display name as the name
     * given to registerNewObjective.
     */
    private String displayName;

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot displaySlot) {
        this.displaySlot = displaySlot;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Score getScore(String entry) {
        Score score = scores.get(entry);
        if (score == null) {
            score = new Score(entry);
            scores.put(entry, score);
        }
        return score;
    }

    /** The scores as a sidebar shows them: the highest first. */
    public List<Score> getScores() {
        // Bukkit's Objective has no such method. This stub sorts the entries highest first, as a
        // sidebar shows them.
        List<Score> sorted = new ArrayList<Score>(scores.values());
        Collections.sort(sorted, new Comparator<Score>() {
            public int compare(Score a, Score b) {
                return b.getScore() - a.getScore();
            }
        });
        return sorted;
    }
}
