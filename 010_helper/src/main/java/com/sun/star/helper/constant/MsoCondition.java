package com.sun.star.helper.constant;

/**
*<p> specifies a search condition as part of a search framework for an object of type SearchScope.</p>
*<p>It contains the following constant values:
*<br><b>MsoCondition.msoConditionAnyNumberBetween =  34</b>
*<br><b>MsoCondition.msoConditionAnytime =  25</b>
*<br><b>MsoCondition.msoConditionAnytimeBetween =  26</b>
*<br><b>MsoCondition.msoConditionAtLeast =  36</b>
*<br><b>MsoCondition.msoConditionAtMost =  35</b>
*<br><b>MsoCondition.msoConditionBeginsWith =  11</b>
*<br><b>MsoCondition.msoConditionDoesNotEqual =  33</b>
*<br><b>MsoCondition.msoConditionEndsWith =  12</b>
*<br><b>MsoCondition.msoConditionEquals =  32</b>
*<br><b>MsoCondition.msoConditionEqualsCompleted =  66</b>
*<br><b>MsoCondition.msoConditionEqualsDeferred =  68</b>
*<br><b>MsoCondition.msoConditionEqualsHigh =  60</b>
*<br><b>MsoCondition.msoConditionEqualsInProgress =  65</b>
*<br><b>MsoCondition.msoConditionEqualsLow =  58</b>
*<br><b>MsoCondition.msoConditionEqualsNormal =  59</b>
*<br><b>MsoCondition.msoConditionEqualsNotStarted =  64</b>
*<br><b>MsoCondition.msoConditionEqualsWaitingForSomeoneElse =  67</b>
*<br><b>MsoCondition.msoConditionFileTypeAllFiles =  1</b>
*<br><b>MsoCondition.msoConditionFileTypeBinders =  6</b>
*<br><b>MsoCondition.msoConditionFileTypeCalendarItem =  45</b>
*<br><b>MsoCondition.msoConditionFileTypeContactItem =  46</b>
*<br><b>MsoCondition.msoConditionFileTypeDatabases =  7</b>
*<br><b>MsoCondition.msoConditionFileTypeDataConnectionFiles =  51</b>
*<br><b>MsoCondition.msoConditionFileTypeDesignerFiles =  56</b>
*<br><b>MsoCondition.msoConditionFileTypeDocumentImagingFiles =  54</b>
*<br><b>MsoCondition.msoConditionFileTypeExcelWorkbooks =  4</b>
*<br><b>MsoCondition.msoConditionFileTypeJournalItem =  48</b>
*<br><b>MsoCondition.msoConditionFileTypeMailItem =  44</b>
*<br><b>MsoCondition.msoConditionFileTypeNoteItem =  47</b>
*<br><b>MsoCondition.msoConditionFileTypeOfficeFiles =  2</b>
*<br><b>MsoCondition.msoConditionFileTypeOutlookItems =  43</b>
*<br><b>MsoCondition.msoConditionFileTypePhotoDrawFiles =  50</b>
*<br><b>MsoCondition.msoConditionFileTypePowerPointPresentations =  5</b>
*<br><b>MsoCondition.msoConditionFileTypeProjectFiles =  53</b>
*<br><b>MsoCondition.msoConditionFileTypePublisherFiles =  52</b>
*<br><b>MsoCondition.msoConditionFileTypeTaskItem =  49</b>
*<br><b>MsoCondition.msoConditionFileTypeTemplates =  8</b>
*<br><b>MsoCondition.msoConditionFileTypeVisioFiles =  55</b>
*<br><b>MsoCondition.msoConditionFileTypeWebPages =  57</b>
*<br><b>MsoCondition.msoConditionFileTypeWordDocuments =  3</b>
*<br><b>MsoCondition.msoConditionFreeText =  42</b>
*<br><b>MsoCondition.msoConditionIncludes =  9</b>
*<br><b>MsoCondition.msoConditionIncludesFormsOf =  41</b>
*<br><b>MsoCondition.msoConditionIncludesNearEachOther =  13</b>
*<br><b>MsoCondition.msoConditionIncludesPhrase =  10</b>
*<br><b>MsoCondition.msoConditionInTheLast =  31</b>
*<br><b>MsoCondition.msoConditionInTheNext =  30</b>
*<br><b>MsoCondition.msoConditionIsExactly =  14</b>
*<br><b>MsoCondition.msoConditionIsNo =  40</b>
*<br><b>MsoCondition.msoConditionIsNot =  15</b>
*<br><b>MsoCondition.msoConditionIsYes =  39</b>
*<br><b>MsoCondition.msoConditionLastMonth =  22</b>
*<br><b>MsoCondition.msoConditionLastWeek =  19</b>
*<br><b>MsoCondition.msoConditionLessThan =  38</b>
*<br><b>MsoCondition.msoConditionMoreThan =  37</b>
*<br><b>MsoCondition.msoConditionNextMonth =  24</b>
*<br><b>MsoCondition.msoConditionNextWeek =  21</b>
*<br><b>MsoCondition.msoConditionNotEqualToCompleted =  71</b>
*<br><b>MsoCondition.msoConditionNotEqualToDeferred =  73</b>
*<br><b>MsoCondition.msoConditionNotEqualToHigh =  63</b>
*<br><b>MsoCondition.msoConditionNotEqualToInProgress =  70</b>
*<br><b>MsoCondition.msoConditionNotEqualToLow =  61</b>
*<br><b>MsoCondition.msoConditionNotEqualToNormal =  62</b>
*<br><b>MsoCondition.msoConditionNotEqualToNotStarted =  69</b>
*<br><b>MsoCondition.msoConditionNotEqualToWaitingForSomeoneElse =  72</b>
*<br><b>MsoCondition.msoConditionOn =  27</b>
*<br><b>MsoCondition.msoConditionOnOrAfter =  28</b>
*<br><b>MsoCondition.msoConditionOnOrBefore =  29</b>
*<br><b>MsoCondition.msoConditionThisMonth =  23</b>
*<br><b>MsoCondition.msoConditionThisWeek =  20</b>
*<br><b>MsoCondition.msoConditionToday =  17</b>
*<br><b>MsoCondition.msoConditionTomorrow =  18</b>
*<br><b>MsoCondition.msoConditionYesterday =  16</b>
*/
public interface MsoCondition {
    /**
     * Each value from 1 to 73 appears exactly once, so a condition can index a 74-slot array
     * without collisions. Declaration order is alphabetical, not numeric. There is no gap left, so
     * a new value must go above 73.
     */
    public static final int msoConditionAnyNumberBetween = 34;
    public static final int msoConditionAnytime = 25;
    public static final int msoConditionAnytimeBetween = 26;
    /**
     * The numeric comparisons take 32 to 38: Equals 32, DoesNotEqual 33, AnyNumberBetween 34,
     * AtMost 35, AtLeast 36, MoreThan 37 and LessThan 38. So AtMost comes before AtLeast by value,
     * while AtLeast comes first by name.
     */
    public static final int msoConditionAtLeast = 36;
    public static final int msoConditionAtMost = 35;
    /**
     * Text matching uses 9 to 15, from Includes at 9 to IsNot at 15, with BeginsWith at 11 and
     * EndsWith at 12 in between.
     */
    public static final int msoConditionBeginsWith = 11;
    public static final int msoConditionDoesNotEqual = 33;
    public static final int msoConditionEndsWith = 12;
    public static final int msoConditionEquals = 32;
    /**
     * Status conditions come in pairs five apart. EqualsNotStarted is 64 and NotEqualToNotStarted
     * is 69, and EqualsCompleted is 66 and NotEqualToCompleted is 71. Within 64 to 73, the negated
     * form is the Equals value plus 5.
     */
    public static final int msoConditionEqualsCompleted = 66;
    public static final int msoConditionEqualsDeferred = 68;
    /**
     * Priority conditions pair three apart: EqualsLow 58 with NotEqualToLow 61, EqualsNormal 59
     * with 62, and EqualsHigh 60 with 63.
     */
    public static final int msoConditionEqualsHigh = 60;
    public static final int msoConditionEqualsInProgress = 65;
    public static final int msoConditionEqualsLow = 58;
    public static final int msoConditionEqualsNormal = 59;
    public static final int msoConditionEqualsNotStarted = 64;
    public static final int msoConditionEqualsWaitingForSomeoneElse = 67;
    /**
     * File type filters fall in two runs, 1 to 8 and 43 to 57, so a file type check must test
     * both. A test for 1 to 8 alone misses items like msoConditionFileTypeMailItem at 44.
     */
    public static final int msoConditionFileTypeAllFiles = 1;
    public static final int msoConditionFileTypeBinders = 6;
    public static final int msoConditionFileTypeCalendarItem = 45;
    public static final int msoConditionFileTypeContactItem = 46;
    public static final int msoConditionFileTypeDatabases = 7;
    public static final int msoConditionFileTypeDataConnectionFiles = 51;
    public static final int msoConditionFileTypeDesignerFiles = 56;
    public static final int msoConditionFileTypeDocumentImagingFiles = 54;
    public static final int msoConditionFileTypeExcelWorkbooks = 4;
    public static final int msoConditionFileTypeJournalItem = 48;
    public static final int msoConditionFileTypeMailItem = 44;
    public static final int msoConditionFileTypeNoteItem = 47;
    public static final int msoConditionFileTypeOfficeFiles = 2;
    public static final int msoConditionFileTypeOutlookItems = 43;
    public static final int msoConditionFileTypePhotoDrawFiles = 50;
    public static final int msoConditionFileTypePowerPointPresentations = 5;
    public static final int msoConditionFileTypeProjectFiles = 53;
    public static final int msoConditionFileTypePublisherFiles = 52;
    public static final int msoConditionFileTypeTaskItem = 49;
    public static final int msoConditionFileTypeTemplates = 8;
    public static final int msoConditionFileTypeVisioFiles = 55;
    public static final int msoConditionFileTypeWebPages = 57;
    public static final int msoConditionFileTypeWordDocuments = 3;
    public static final int msoConditionFreeText = 42;
    public static final int msoConditionIncludes = 9;
    public static final int msoConditionIncludesFormsOf = 41;
    public static final int msoConditionIncludesNearEachOther = 13;
    public static final int msoConditionIncludesPhrase = 10;
    public static final int msoConditionInTheLast = 31;
    public static final int msoConditionInTheNext = 30;
    public static final int msoConditionIsExactly = 14;
    /**
     * IsYes (39) and IsNo (40) form the yes/no pair, followed by IncludesFormsOf at 41 and
     * FreeText at 42.
     */
    public static final int msoConditionIsNo = 40;
    public static final int msoConditionIsNot = 15;
    public static final int msoConditionIsYes = 39;
    public static final int msoConditionLastMonth = 22;
    public static final int msoConditionLastWeek = 19;
    public static final int msoConditionLessThan = 38;
    public static final int msoConditionMoreThan = 37;
    public static final int msoConditionNextMonth = 24;
    public static final int msoConditionNextWeek = 21;
    public static final int msoConditionNotEqualToCompleted = 71;
    public static final int msoConditionNotEqualToDeferred = 73;
    public static final int msoConditionNotEqualToHigh = 63;
    public static final int msoConditionNotEqualToInProgress = 70;
    public static final int msoConditionNotEqualToLow = 61;
    public static final int msoConditionNotEqualToNormal = 62;
    public static final int msoConditionNotEqualToNotStarted = 69;
    public static final int msoConditionNotEqualToWaitingForSomeoneElse = 72;
    public static final int msoConditionOn = 27;
    public static final int msoConditionOnOrAfter = 28;
    public static final int msoConditionOnOrBefore = 29;
    public static final int msoConditionThisMonth = 23;
    public static final int msoConditionThisWeek = 20;
    /**
     * Date conditions span 16 to 31, from Yesterday at 16 through InTheLast at 31, with Today at
     * 17 and Tomorrow at 18. Yesterday is declared last, even though it has the lowest value in
     * this group.
     */
    public static final int msoConditionToday = 17;
    public static final int msoConditionTomorrow = 18;
    public static final int msoConditionYesterday = 16;
}
