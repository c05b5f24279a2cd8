/*
 * Holds settings in three nested groups, each with its defaults set when the outer object is
 * built, so none of the groups starts out null.
 */
package quavalix;

import java.util.List;

public class QuavaLixConfig {
    public BeforeBattleConfig BeforePokemonBattle = new BeforeBattleConfig();
    public InBattleConfig InPokemonBattle = new InBattleConfig();
    public GeneralConfig General = new GeneralConfig();

    public static class BeforeBattleConfig {
        public float MinHPForBattle = 1.0f;
    }
    public static class InBattleConfig {
        public float MinHPForCapture = .2f;
        public float BonusCatchRate = 0.0f;
        public boolean AllowMasterBall = false;
        public boolean AllowOriginBall = false;
        public boolean AllowQuickBall = false;
        public boolean AllowSafariBall = false;
    }
    public static class GeneralConfig {
        /**
         * List.of() gives an immutable empty list, so to add entries, assign a new list instead of
         * calling add, which would throw UnsupportedOperationException.
         */
        public List<String> WorldBlacklist = List.of();
        public List<String> DimensionBlacklist = List.of();
        public List<String> PokemonBlacklist = List.of();
        public List<String> PokemonWhitelist = List.of();
    }
}
