/*
 * Holds seven Devanagari text labels in one static array.
 */
package app.table;

public abstract class LabelTable
{
    /**
     * Callers pick a label by index, 0 through 6.
     */
    public static final String[] labels = {"बालकाण्ड", "अयोध्याकाण्ड ", "अरण्यकाण्ड", "किष्किन्धाकाण्ड", "सुन्दरकाण्ड", "युद्धकाण्ड", "उत्तरकाण्ड"};
}
