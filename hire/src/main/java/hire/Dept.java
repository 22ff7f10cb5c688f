/*
 * Department codes, numbered contiguously from MARKETING to UNASSIGNED so that a single range
 * check can validate them, plus the labels that the editor and customizer show and match.
 */
package hire;

public class Dept {
    public static final int MARKETING = 0;
    public static final int TRAINING = 1;
    public static final int SALES = 2;
    public static final int RESEARCH = 3;
    public static final int UNASSIGNED = 4;
    public static final String MARKETING_STR = "Marketing";
    public static final String TRAINING_STR = "Training";
    public static final String SALES_STR = "Sales";
    public static final String RESEARCH_STR = "Research";
    public static final String UNASSIGNED_STR = "Unassigned";
}
