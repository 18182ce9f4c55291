package adapter;

/**
 * Holds the text of one rule, set in the constructor.
 */
public class RuleItem {
    /**
     * Package-private, so RuleAdapter reads it directly.
     */
    String rule;
    public RuleItem(String rule) {
        this.rule = rule;
    }
}
