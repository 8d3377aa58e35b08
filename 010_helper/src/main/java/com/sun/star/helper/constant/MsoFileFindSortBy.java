package com.sun.star.helper.constant;

/**
*<p> specifies how you want the search results to be sorted in the files table.</p>
*<p>It contains the following constant values:
*<br><b>MsoFileFindSortBy.msoFileFindSortbyAuthor =  1</b>
*<br><b>MsoFileFindSortBy.msoFileFindSortbyDateCreated =  2</b>
*<br><b>MsoFileFindSortBy.msoFileFindSortbyDateSaved =  4</b>
*<br><b>MsoFileFindSortBy.msoFileFindSortbyFileName =  5</b>
*<br><b>MsoFileFindSortBy.msoFileFindSortbyLastSavedBy =  3</b>
*<br><b>MsoFileFindSortBy.msoFileFindSortbySize =  6</b>
*<br><b>MsoFileFindSortBy.msoFileFindSortbyTitle =  7</b>
*/
public interface MsoFileFindSortBy {
    /**
     * Values 1 to 7 each appear once, but not in name order. LastSavedBy is 3 and DateSaved is 4,
     * so sorting by value differs from sorting by name.
     */
    public static final int msoFileFindSortbyAuthor = 1;
    public static final int msoFileFindSortbyDateCreated = 2;
    public static final int msoFileFindSortbyDateSaved = 4;
    public static final int msoFileFindSortbyFileName = 5;
    public static final int msoFileFindSortbyLastSavedBy = 3;
    public static final int msoFileFindSortbySize = 6;
    public static final int msoFileFindSortbyTitle = 7;
}
