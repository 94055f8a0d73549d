/*
 * Difficulty levels, each fixing a tile colour count and the minimum score from which it applies.
 */
package me.telbevia.lineterminator.board;

public enum Difficulty {

    EAZY(4, 0),
    MEDIUM(5, 50),
    HARD(6, 100);

    private int colorCount;
    private int minScore;

    private Difficulty(int colorCount, int minScore) {
        this.colorCount = colorCount;
        this.minScore = minScore;
    }

    public static Difficulty forScore(int score) {
        // Scans from the hardest level down: score 70 skips HARD (100) and gets MEDIUM, while a
        // negative score matches none and falls back to the first level.
        for(int i = values().length - 1; i >= 0; --i) {
            Difficulty level = values()[i];
            if(score >= level.getMinScore()) {
                return level;
            }
        }
        return values()[0];
    }

    public int getColorCount() {
        return colorCount;
    }

    public int getMinScore() {
        return minScore;
    }
}
