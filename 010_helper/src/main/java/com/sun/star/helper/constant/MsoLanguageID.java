package com.sun.star.helper.constant;

/**
 * Specifies the language to be assigned to the indicated text.
 */
public interface MsoLanguageID {
    /**
     * Korean.
     */
    int msoLanguageIDKorean = 1042;
    /**
     * Japanese.
     */
    int msoLanguageIDJapanese = 1041;
    /**
     * Traditional Chinese.
     */
    int msoLanguageIDTraditionalChinese = 1028;
    /**
     * Simplified Chinese.
     */
    int msoLanguageIDSimplifiedChinese = 2052;
    /**
     * Mixed text.
     */
    int msoLanguageIDMixed = -2;
    /**
     * Afrikaans.
     */
    int msoLanguageIDAfrikaans = 1078;
    /**
     * Albanian.
     */
    int msoLanguageIDAlbanian = 1052;
    /**
     * Amharic.
     */
    int msoLanguageIDAmharic = 1118;
    /**
     * Arabic.
     */
    int msoLanguageIDArabic = 1025;
    /**
     * Arabic (Algeria).
     */
    int msoLanguageIDArabicAlgeria = 5121;
    /**
     * Arabic (Bahrain).
     */
    int msoLanguageIDArabicBahrain = 15361;
    /**
     * Arabic (Egypt).
     */
    int msoLanguageIDArabicEgypt = 3073;
    /**
     * Arabic (Iraq).
     */
    int msoLanguageIDArabicIraq = 2049;
    /**
     * Arabic (Jordan).
     */
    int msoLanguageIDArabicJordan = 11265;
    /**
     * Arabic (Kuwait).
     */
    int msoLanguageIDArabicKuwait = 13313;
    /**
     * Arabic (Lebanon).
     */
    int msoLanguageIDArabicLebanon = 12289;
    /**
     * Arabic (Libya).
     */
    int msoLanguageIDArabicLibya = 4097;
    /**
     * Arabic (Morocco).
     */
    int msoLanguageIDArabicMorocco = 6145;
    /**
     * Arabic (Oman).
     */
    int msoLanguageIDArabicOman = 8193;
    /**
     * Arabic (Qatar).
     */
    int msoLanguageIDArabicQatar = 16385;
    /**
     * Arabic (Syria).
     */
    int msoLanguageIDArabicSyria = 10241;
    /**
     * Arabic (Tunisia).
     */
    int msoLanguageIDArabicTunisia = 7169;
    /**
     * Arabic (U.A.E.).
     */
    int msoLanguageIDArabicUAE = 14337;
    /**
     * Arabic (Yemen).
     */
    int msoLanguageIDArabicYemen = 9217;
    /**
     * Armenian.
     */
    int msoLanguageIDArmenian = 1067;
    /**
     * Assamese.
     */
    int msoLanguageIDAssamese = 1101;
    /**
     * Azeri (Cyrillic).
     */
    int msoLanguageIDAzeriCyrillic = 2092;
    /**
     * Azeri (Latin).
     */
    int msoLanguageIDAzeriLatin = 1068;
    /**
     * Basque.
     */
    int msoLanguageIDBasque = 1069;
    /**
     * Dutch (Belgium).
     */
    int msoLanguageIDBelgianDutch = 2067;
    /**
     * Bosnian.
     */
    int msoLanguageIDBosnian = 4122;
    /**
     * Bosnian (Bosnia/Herzegovina - Cyrillic).
     */
    int msoLanguageIDBosnianBosniaHerzegovinaCyrillic = 8218;
    /**
     * Bosnian (Bosnia/Herzegovina - Latin).
     */
    int msoLanguageIDBosnianBosniaHerzegovinaLatin = 5146;
    /**
     * Portuguese (Brazil).
     */
    int msoLanguageIDBrazilianPortuguese = 1046;
    /**
     * Byelorussian.
     */
    int msoLanguageIDByelorussian = 1059;
    /**
     * Bulgarian.
     */
    int msoLanguageIDBulgarian = 1026;
    /**
     * Bengali.
     */
    int msoLanguageIDBengali = 1093;
    /**
     * Burmese.
     */
    int msoLanguageIDBurmese = 1109;
    /**
     * Catalan.
     */
    int msoLanguageIDCatalan = 1027;
    /**
     * Cherokee.
     */
    int msoLanguageIDCherokee = 1116;
    /**
     * Chinese (Hong Kong SAR).
     */
    int msoLanguageIDChineseHongKongSAR = 3076;
    /**
     * Chinese (Macao SAR).
     */
    int msoLanguageIDChineseMacaoSAR = 5124;
    /**
     * Chinese (Singapore).
     */
    int msoLanguageIDChineseSingapore = 4100;
    /**
     * Croatian.
     */
    int msoLanguageIDCroatian = 1050;
    /**
     * Czech.
     */
    int msoLanguageIDCzech = 1029;
    /**
     * Danish.
     */
    int msoLanguageIDDanish = 1030;
    /**
     * Divehi.
     */
    int msoLanguageIDDivehi = 1125;
    /**
     * Dutch.
     */
    int msoLanguageIDDutch = 1043;
    /**
     * Dzongkha.
     */
    int msoLanguageIDDzongkhaBhutan = 2129;
    /**
     * Edo.
     */
    int msoLanguageIDEdo = 1126;
    /**
     * English (Australia).
     */
    int msoLanguageIDEnglishAUS = 3081;
    /**
     * English (Belize).
     */
    int msoLanguageIDEnglishBelize = 10249;
    /**
     * English (Canada).
     */
    int msoLanguageIDEnglishCanadian = 4105;
    /**
     * English (Caribbean).
     */
    int msoLanguageIDEnglishCaribbean = 9225;
    /**
     * English (Indonesia).
     */
    int msoLanguageIDEnglishIndonesia = 14345;
    /**
     * English (Ireland).
     */
    int msoLanguageIDEnglishIreland = 6153;
    /**
     * English (Jamaica).
     */
    int msoLanguageIDEnglishJamaica = 8201;
    /**
     * English (New Zealand).
     */
    int msoLanguageIDEnglishNewZealand = 5129;
    /**
     * English (Philippines).
     */
    int msoLanguageIDEnglishPhilippines = 13321;
    /**
     * English (South Africa).
     */
    int msoLanguageIDEnglishSouthAfrica = 7177;
    /**
     * English (Trinidad).
     */
    int msoLanguageIDEnglishTrinidadTobago = 11273;
    /**
     * English (U.K.).
     */
    int msoLanguageIDEnglishUK = 2057;
    /**
     * English (U.S.).
     */
    int msoLanguageIDEnglishUS = 1033;
    /**
     * English (Zimbabwe).
     */
    int msoLanguageIDEnglishZimbabwe = 12297;
    /**
     * Estonian.
     */
    int msoLanguageIDEstonian = 1061;
    /**
     * Faeroese.
     */
    int msoLanguageIDFaeroese = 1080;
    /**
     * Farsi.
     */
    int msoLanguageIDFarsi = 1065;
    /**
     * Filipino.
     */
    int msoLanguageIDFilipino = 1124;
    /**
     * Finnish.
     */
    int msoLanguageIDFinnish = 1035;
    /**
     * French.
     */
    int msoLanguageIDFrench = 1036;
    /**
     * French (Belgium).
     */
    int msoLanguageIDBelgianFrench = 2060;
    /**
     * French (Cameroon).
     */
    int msoLanguageIDFrenchCameroon = 11276;
    /**
     * French (Canada).
     */
    int msoLanguageIDFrenchCanadian = 3084;
    /**
     * French (Cote d'Ivoire).
     */
    int msoLanguageIDFrenchCotedIvoire = 12300;
    /**
     * French (Haiti).
     */
    int msoLanguageIDFrenchHaiti = 15372;
    /**
     * French (Luxembourg).
     */
    int msoLanguageIDFrenchLuxembourg = 5132;
    /**
     * French (Mali).
     */
    int msoLanguageIDFrenchMali = 13324;
    /**
     * French (Monaco).
     */
    int msoLanguageIDFrenchMonaco = 6156;
    /**
     * French (Morocco).
     */
    int msoLanguageIDFrenchMorocco = 14348;
    /**
     * French (Reunion).
     */
    int msoLanguageIDFrenchReunion = 8204;
    /**
     * French (Senegal).
     */
    int msoLanguageIDFrenchSenegal = 10252;
    /**
     * French (West Indies).
     */
    int msoLanguageIDFrenchWestIndies = 7180;
    /**
     * French (Zaire).
     */
    int msoLanguageIDFrenchZaire = 9228;
    /**
     * Frisian (Netherlands).
     */
    int msoLanguageIDFrisianNetherlands = 1122;
    /**
     * Fulfulde.
     */
    int msoLanguageIDFulfulde = 1127;
    /**
     * Gaelic (Ireland).
     */
    int msoLanguageIDGaelicIreland = 2108;
    /**
     * Gaelic (Scotland).
     */
    int msoLanguageIDGaelicScotland = 1084;
    /**
     * Galician.
     */
    int msoLanguageIDGalician = 1110;
    /**
     * Georgian.
     */
    int msoLanguageIDGeorgian = 1079;
    /**
     * German.
     */
    int msoLanguageIDGerman = 1031;
    /**
     * German (Austria).
     */
    int msoLanguageIDGermanAustria = 3079;
    /**
     * German (Liechtenstein).
     */
    int msoLanguageIDGermanLiechtenstein = 5127;
    /**
     * German (Luxembourg).
     */
    int msoLanguageIDGermanLuxembourg = 4103;
    /**
     * Greek.
     */
    int msoLanguageIDGreek = 1032;
    /**
     * Guarani.
     */
    int msoLanguageIDGuarani = 1140;
    /**
     * Gujarati.
     */
    int msoLanguageIDGujarati = 1095;
    /**
     * Hausa.
     */
    int msoLanguageIDHausa = 1128;
    /**
     * Hawaiian.
     */
    int msoLanguageIDHawaiian = 1141;
    /**
     * Hebrew.
     */
    int msoLanguageIDHebrew = 1037;
    /**
     * Hindi.
     */
    int msoLanguageIDHindi = 1081;
    /**
     * Hungarian.
     */
    int msoLanguageIDHungarian = 1038;
    /**
     * Ibibio.
     */
    int msoLanguageIDIbibio = 1129;
    /**
     * Icelandic.
     */
    int msoLanguageIDIcelandic = 1039;
    /**
     * Igbo.
     */
    int msoLanguageIDIgbo = 1136;
    /**
     * Indonesian.
     */
    int msoLanguageIDIndonesian = 1057;
    /**
     * Inuktitut.
     */
    int msoLanguageIDInuktitut = 1117;
    /**
     * Italian.
     */
    int msoLanguageIDItalian = 1040;
    /**
     * Kannada.
     */
    int msoLanguageIDKannada = 1099;
    /**
     * Kanuri.
     */
    int msoLanguageIDKanuri = 1137;
    /**
     * Kashmiri.
     */
    int msoLanguageIDKashmiri = 1120;
    /**
     * Kashmiri (Devanagari).
     */
    int msoLanguageIDKashmiriDevanagari = 2144;
    /**
     * Kazakh.
     */
    int msoLanguageIDKazakh = 1087;
    /**
     * Khmer.
     */
    int msoLanguageIDKhmer = 1107;
    /**
     * Kirghiz.
     */
    int msoLanguageIDKirghiz = 1088;
    /**
     * Konkani.
     */
    int msoLanguageIDKonkani = 1111;
    /**
     * Kyrgyz.
     */
    int msoLanguageIDKyrgyz = 1088;
    /**
     * Lao.
     */
    int msoLanguageIDLao = 1108;
    /**
     * Latin.
     */
    int msoLanguageIDLatin = 1142;
    /**
     * Latvian.
     */
    int msoLanguageIDLatvian = 1062;
    /**
     * Lithuanian.
     */
    int msoLanguageIDLithuanian = 1063;
    /**
     * Macedonian.
     */
    int msoLanguageIDMacedonian = 1071;
    /**
     * Malayalam.
     */
    int msoLanguageIDMalayalam = 1100;
    /**
     * Malay (Brunei Darussalam).
     */
    int msoLanguageIDMalayBruneiDarussalam = 2110;
    /**
     * Malaysian.
     */
    int msoLanguageIDMalaysian = 1086;
    /**
     * Maltese.
     */
    int msoLanguageIDMaltese = 1082;
    /**
     * Manipuri.
     */
    int msoLanguageIDManipuri = 1112;
    /**
     * Maori.
     */
    int msoLanguageIDMaori = 1153;
    /**
     * Marathi.
     */
    int msoLanguageIDMarathi = 1102;
    /**
     * Spanish (Mexico).
     */
    int msoLanguageIDMexicanSpanish = 2058;
    /**
     * Mongolian.
     */
    int msoLanguageIDMongolian = 1104;
    /**
     * Nepali.
     */
    int msoLanguageIDNepali = 1121;
    /**
     * Don't check spelling or grammar.
     */
    int msoLanguageIDNoProofing = 1024;
    /**
     * No marking.
     */
    int msoLanguageIDNone = 0;
    /**
     * Norwegian (Bokmol).
     */
    int msoLanguageIDNorwegianBokmol = 1044;
    /**
     * Norwegian (Nynorsk).
     */
    int msoLanguageIDNorwegianNynorsk = 2068;
    /**
     * Oriya.
     */
    int msoLanguageIDOriya = 1096;
    /**
     * Oromo.
     */
    int msoLanguageIDOromo = 1138;
    /**
     * Pashto.
     */
    int msoLanguageIDPashto = 1123;
    /**
     * Polish.
     */
    int msoLanguageIDPolish = 1045;
    /**
     * Portuguese.
     */
    int msoLanguageIDPortuguese = 2070;
    /**
     * Punjabi.
     */
    int msoLanguageIDPunjabi = 1094;
    /**
     * Quechua (Bolivia).
     */
    int msoLanguageIDQuechuaBolivia = 1131;
    /**
     * Quechua (Ecuador).
     */
    int msoLanguageIDQuechuaEcuador = 2155;
    /**
     * Quechua (Peru).
     */
    int msoLanguageIDQuechuaPeru = 3179;
    /**
     * Rhaeto-Romanic.
     */
    int msoLanguageIDRhaetoRomanic = 1047;
    /**
     * Romanian.
     */
    int msoLanguageIDRomanian = 1048;
    /**
     * Romanian (Moldova).
     */
    int msoLanguageIDRomanianMoldova = 2072;
    /**
     * Russian.
     */
    int msoLanguageIDRussian = 1049;
    /**
     * Russian (Moldova).
     */
    int msoLanguageIDRussianMoldova = 2073;
    /**
     * Sami (Lappish).
     */
    int msoLanguageIDSamiLappish = 1083;
    /**
     * Sanskrit.
     */
    int msoLanguageIDSanskrit = 1103;
    /**
     * Sepedi.
     */
    int msoLanguageIDSepedi = 1132;
    /**
     * Serbian (Bosnia/Herzegovina - Cyrillic).
     */
    int msoLanguageIDSerbianBosniaHerzegovinaCyrillic = 7194;
    /**
     * Serbian (Bosnia/Herzegovina - Latin).
     */
    int msoLanguageIDSerbianBosniaHerzegovinaLatin = 6170;
    /**
     * Serbian (Cyrillic).
     */
    int msoLanguageIDSerbianCyrillic = 3098;
    /**
     * Serbian (Latin).
     */
    int msoLanguageIDSerbianLatin = 2074;
    /**
     * Sesotho.
     */
    int msoLanguageIDSesotho = 1072;
    /**
     * Sindhi.
     */
    int msoLanguageIDSindhi = 1113;
    /**
     * Sindhi (Pakistan).
     */
    int msoLanguageIDSindhiPakistan = 2137;
    /**
     * Sinhalese.
     */
    int msoLanguageIDSinhalese = 1115;
    /**
     * Slovak.
     */
    int msoLanguageIDSlovak = 1051;
    /**
     * Slovenian.
     */
    int msoLanguageIDSlovenian = 1060;
    /**
     * Somali.
     */
    int msoLanguageIDSomali = 1143;
    /**
     * Sorbian.
     */
    int msoLanguageIDSorbian = 1070;
    /**
     * Spanish.
     */
    int msoLanguageIDSpanish = 1034;
    /**
     * Spanish (Argentina).
     */
    int msoLanguageIDSpanishArgentina = 11274;
    /**
     * Spanish (Bolivia).
     */
    int msoLanguageIDSpanishBolivia = 16394;
    /**
     * Spanish (Chile).
     */
    int msoLanguageIDSpanishChile = 13322;
    /**
     * Spanish (Colombia).
     */
    int msoLanguageIDSpanishColombia = 9226;
    /**
     * Spanish (Costa Rica).
     */
    int msoLanguageIDSpanishCostaRica = 5130;
    /**
     * Spanish (Dominican Republic).
     */
    int msoLanguageIDSpanishDominicanRepublic = 7178;
    /**
     * Spanish (Ecuador).
     */
    int msoLanguageIDSpanishEcuador = 12298;
    /**
     * Spanish (El Salvador).
     */
    int msoLanguageIDSpanishElSalvador = 17418;
    /**
     * Spanish (Guatemala).
     */
    int msoLanguageIDSpanishGuatemala = 4106;
    /**
     * Spanish (Honduras).
     */
    int msoLanguageIDSpanishHonduras = 18442;
    /**
     * Spanish (Modern Sort).
     */
    int msoLanguageIDSpanishModernSort = 3082;
    /**
     * Spanish (Nicaragua).
     */
    int msoLanguageIDSpanishNicaragua = 19466;
    /**
     * Spanish (Panama).
     */
    int msoLanguageIDSpanishPanama = 6154;
    /**
     * Spanish (Paraguay).
     */
    int msoLanguageIDSpanishParaguay = 15370;
    /**
     * Spanish (Peru).
     */
    int msoLanguageIDSpanishPeru = 10250;
    /**
     * Spanish (Puerto Rico).
     */
    int msoLanguageIDSpanishPuertoRico = 20490;
    /**
     * Spanish (Uruguay).
     */
    int msoLanguageIDSpanishUruguay = 14346;
    /**
     * Spanish (Venezuela).
     */
    int msoLanguageIDSpanishVenezuela = 8202;
    /**
     * Sutu.
     */
    int msoLanguageIDSutu = 1072;
    /**
     * Swahili.
     */
    int msoLanguageIDSwahili = 1089;
    /**
     * Swedish.
     */
    int msoLanguageIDSwedish = 1053;
    /**
     * Swedish (Finland).
     */
    int msoLanguageIDSwedishFinland = 2077;
    /**
     * Swiss (French).
     */
    int msoLanguageIDSwissFrench = 4108;
    /**
     * Swiss (German).
     */
    int msoLanguageIDSwissGerman = 2055;
    /**
     * Swiss (Italian).
     */
    int msoLanguageIDSwissItalian = 2064;
    /**
     * Syriac.
     */
    int msoLanguageIDSyriac = 1114;
    /**
     * Tajik.
     */
    int msoLanguageIDTajik = 1064;
    /**
     * Tamazight.
     */
    int msoLanguageIDTamazight = 1119;
    /**
     * Tamazight (Latin).
     */
    int msoLanguageIDTamazightLatin = 2143;
    /**
     * Tamil.
     */
    int msoLanguageIDTamil = 1097;
    /**
     * Tatar.
     */
    int msoLanguageIDTatar = 1092;
    /**
     * Telugu.
     */
    int msoLanguageIDTelugu = 1098;
    /**
     * Thai.
     */
    int msoLanguageIDThai = 1054;
    /**
     * Tibetan.
     */
    int msoLanguageIDTibetan = 1105;
    /**
     * Tigrigna (Eritrea).
     */
    int msoLanguageIDTigrignaEritrea = 2163;
    /**
     * Tigrigna (Ethiopic).
     */
    int msoLanguageIDTigrignaEthiopic = 1139;
    /**
     * Tsonga.
     */
    int msoLanguageIDTsonga = 1073;
    /**
     * Tswana.
     */
    int msoLanguageIDTswana = 1074;
    /**
     * Turkish.
     */
    int msoLanguageIDTurkish = 1055;
    /**
     * Turkmen.
     */
    int msoLanguageIDTurkmen = 1090;
    /**
     * Ukrainian.
     */
    int msoLanguageIDUkrainian = 1058;
    /**
     * Urdu.
     */
    int msoLanguageIDUrdu = 1056;
    /**
     * Uzbek (Cyrillic).
     */
    int msoLanguageIDUzbekCyrillic = 2115;
    /**
     * Uzbek (Latin).
     */
    int msoLanguageIDUzbekLatin = 1091;
    /**
     * Venda.
     */
    int msoLanguageIDVenda = 1075;
    /**
     * Vietnamese.
     */
    int msoLanguageIDVietnamese = 1066;
    /**
     * Welsh.
     */
    int msoLanguageIDWelsh = 1106;
    /**
     * Xhosa.
     */
    int msoLanguageIDXhosa = 1076;
    /**
     * Yi.
     */
    int msoLanguageIDYi = 1144;
    /**
     * Yiddish.
     */
    int msoLanguageIDYiddish = 1085;
    /**
     * Yoruba.
     */
    int msoLanguageIDYoruba = 1130;
    /**
     * Zulu.
     */
    int msoLanguageIDZulu = 1077;
}
