package quavalix;

public class MessageConfig {
    // Formatted with no argument, so a percent sign is written as %%.
    public String weaken = "This Pokémon is too strong to battle. Weaken it first!";
    // %s is the coloured species name.
    public String tooStrong = "%s §cis too strong to be caught. Weaken it first!";
}
