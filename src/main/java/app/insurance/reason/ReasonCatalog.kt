/*
 * Holds fixed, in-memory lookup data for selection lists. One list pairs staff names with an index
 * character. Seven lists hold coded entries, each carrying the text to show, the key to keep once
 * chosen, a selection flag and a row kind. Kotlin builds every list when the object is first
 * accessed, and nothing here adds, removes or reorders entries afterwards. Only the checked flag
 * of an entry can change. Six of the seven reason lists wrap their selectable rows in a header
 * entry at index 0 and a footer entry at the last index.
 */
package app.insurance.reason

/**
 * Every list in this object is a single shared ArrayList instance, and each reason entry has a
 * mutable checked flag. A check made through one screen therefore stays visible to every later
 * reader until something resets it. Callers that need independent selection state must copy the
 * entries first.
 */
object ReasonCatalog {
    // 직원 이름과 이름 색인
    data class StaffInfoListTemp(
        val userName: String,
        val nameIndex: String
    )
    // 국민연금 사유
    data class ZalveRenInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Each reason type has the same four fields. key is the code kept for the chosen reason,
     * reason is the text to show, checked is the current selection, and viewType picks the row
     * kind (0 header, 1 reason, 2 footer). The types stay separate so that one kind of list cannot
     * be passed where another is expected.
     */
    data class AcqNationalPensionInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Entries of lossHealthInsuranceItems. Because this is a data class, equals and hashCode
     * include the var checked. Toggling an entry after putting it in a HashSet, or after using it
     * as a HashMap key, can make it unfindable there. Two entries with the same key and text
     * compare unequal while their checked states differ. copy() gives a separate instance whose
     * flag can change without touching the shared one.
     */
    data class LossHealthInsuranceInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Entries of acqHealthInsuranceItems, whose keys are two-digit strings starting at "00".
     * Turning a key into a number loses the padding: "00" becomes 0 and "07" becomes 7. Neither
     * maps back to the stored key without re-padding to two digits, so keep and compare keys as
     * strings.
     */
    data class AcqHealthInsuranceInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Entries of acqDraneZaItems, whose keys are three-digit, zero-padded strings such as "001".
     * Like the other reason types, it has no members beyond the four fields and the generated
     * data-class functions (equals, hashCode, toString, copy, componentN). Grouping, filtering and
     * key lookup are not done by this type.
     */
    data class AcqDraneZaInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Entries of lossDraneZaItems. Header and footer rows reuse this type with key "header" or
     * "footer", an empty reason and viewType 0 or 2. A scan by key alone must therefore skip those
     * two literal keys, while filtering on viewType == 1 picks only the selectable rows.
     */
    data class LossDraneZaInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Entries of acqSubItems, where every row is built with viewType 1 and checked false. key,
     * reason and viewType are val, so after construction checked is the only thing on an entry
     * that can change.
     */
    data class AcqSubInfo(
        val key: String,
        val reason: String,
        var checked: Boolean,
        val viewType: Int
    )

    /**
     * Staff names paired with an index. For a Latin-letter, digit or symbol name, the index is its
     * first character with case kept: "Ahrii" gives "A" and "#cho" gives "#". For a Hangul name,
     * it is the leading consonant of the first syllable, so names starting with 강 or 긤 both give
     * "ㄱ". Entries sharing an index sit next to each other, so one pass can start a new group
     * whenever nameIndex changes. Groups are not sorted: "n" to "z" come before "a", digits sit
     * between them, and Hangul groups follow in ㄱ to ㅎ order. userName is not unique within the
     * list.
     */
    val staffInfoListTemps: ArrayList<StaffInfoListTemp> = arrayListOf(
        StaffInfoListTemp("nox", "n"),
        StaffInfoListTemp("ounner", "o"),
        StaffInfoListTemp("phri", "p"),
        StaffInfoListTemp("qhrii", "q"),
        StaffInfoListTemp("raecon", "r"),
        StaffInfoListTemp("senter", "s"),
        StaffInfoListTemp("temon", "t"),
        StaffInfoListTemp("ucho", "u"),
        StaffInfoListTemp("vox", "v"),
        StaffInfoListTemp("wunner", "w"),
        StaffInfoListTemp("xhri", "x"),
        StaffInfoListTemp("yhrii", "y"),
        StaffInfoListTemp("zaecon", "z"),

        StaffInfoListTemp("111enter", "1"),
        StaffInfoListTemp("2emon", "2"),
        StaffInfoListTemp("3cho", "3"),
        StaffInfoListTemp("4ox", "4"),
        StaffInfoListTemp("5unner", "5"),
        StaffInfoListTemp("6hri", "6"),
        StaffInfoListTemp("7hrii", "7"),
        StaffInfoListTemp("8aecon", "8"),
        StaffInfoListTemp("9enter", "9"),

        StaffInfoListTemp("ahri", "a"),
        StaffInfoListTemp("Ahrii", "A"),
        StaffInfoListTemp("baecon", "b"),
        StaffInfoListTemp("center", "c"),
        StaffInfoListTemp("demon", "d"),
        StaffInfoListTemp("echo", "e"),
        StaffInfoListTemp("fox", "f"),
        StaffInfoListTemp("gunner", "g"),
        StaffInfoListTemp("holy", "h"),
        StaffInfoListTemp("i", "i"),
        StaffInfoListTemp("jaecon", "j"),
        StaffInfoListTemp("kenter", "k"),
        StaffInfoListTemp("lemon", "l"),
        StaffInfoListTemp("mcho", "m"),

        StaffInfoListTemp("000emon", "0"),
        StaffInfoListTemp("#cho", "#"),
        StaffInfoListTemp("!!!!ox", "!"),
        StaffInfoListTemp("--unner", "-"),
        StaffInfoListTemp("=hri", "="),
        StaffInfoListTemp("+hrii", "+"),
        StaffInfoListTemp("&&&aecon", "&"),
        StaffInfoListTemp("**center", "*"),

        StaffInfoListTemp("DaDaDa", "D"),
        StaffInfoListTemp("Xcho", "X"),
        StaffInfoListTemp("Fox", "F"),
        StaffInfoListTemp("Punner", "P"),

        StaffInfoListTemp("김도윤", "ㄱ"),
        StaffInfoListTemp("김빡춘", "ㄱ"),
        StaffInfoListTemp("김흐흐", "ㄱ"),
        StaffInfoListTemp("김도멕", "ㄱ"),
        StaffInfoListTemp("김민진", "ㄱ"),
        StaffInfoListTemp("김막진", "ㄱ"),
        StaffInfoListTemp("김노노진", "ㄱ"),
        StaffInfoListTemp("긤도윤", "ㄱ"),
        StaffInfoListTemp("강도윤", "ㄱ"),
        StaffInfoListTemp("곡도윤", "ㄱ"),
        StaffInfoListTemp("가도윤", "ㄱ"),
        StaffInfoListTemp("겡도윤", "ㄱ"),
        StaffInfoListTemp("걸도윤", "ㄱ"),
        StaffInfoListTemp("갭도윤", "ㄱ"),
        StaffInfoListTemp("갑도윤", "ㄱ"),
        StaffInfoListTemp("긕도윤", "ㄱ"),
        StaffInfoListTemp("각도윤", "ㄱ"),

        StaffInfoListTemp("나무식", "ㄴ"),
        StaffInfoListTemp("넹무식", "ㄴ"),
        StaffInfoListTemp("너무식", "ㄴ"),
        StaffInfoListTemp("내무식", "ㄴ"),
        StaffInfoListTemp("노무식", "ㄴ"),
        StaffInfoListTemp("뉘무식", "ㄴ"),
        StaffInfoListTemp("나무식", "ㄴ"),

        StaffInfoListTemp("다다다", "ㄷ"),

        StaffInfoListTemp("랄랄라", "ㄹ"),
        StaffInfoListTemp("링무새", "ㄹ"),
        StaffInfoListTemp("렉랄라", "ㄹ"),
        StaffInfoListTemp("라무새", "ㄹ"),
        StaffInfoListTemp("릴랄라", "ㄹ"),
        StaffInfoListTemp("록무새", "ㄹ"),

        StaffInfoListTemp("망무새", "ㅁ"),
        StaffInfoListTemp("머무새", "ㅁ"),

        StaffInfoListTemp("박하늘", "ㅂ"),

        StaffInfoListTemp("사지훈", "ㅅ"),
        StaffInfoListTemp("서지훈", "ㅅ"),
        StaffInfoListTemp("삭지훈", "ㅅ"),
        StaffInfoListTemp("수야", "ㅅ"),

        StaffInfoListTemp("이승만", "ㅇ"),
        StaffInfoListTemp("어승킥", "ㅇ"),
        StaffInfoListTemp("악악물", "ㅇ"),
        StaffInfoListTemp("아리", "ㅇ"),

        StaffInfoListTemp("지창욱", "ㅈ"),

        StaffInfoListTemp("차은움", "ㅊ"),
        StaffInfoListTemp("척은오", "ㅊ"),

        StaffInfoListTemp("카타리나", "ㅋ"),
        StaffInfoListTemp("커리이", "ㅋ"),

        StaffInfoListTemp("타릭", "ㅌ"),
        StaffInfoListTemp("타요", "ㅌ"),

        StaffInfoListTemp("파파고", "ㅍ"),
        StaffInfoListTemp("파리파파", "ㅍ"),
        StaffInfoListTemp("피피자먹", "ㅍ"),

        StaffInfoListTemp("하리수", "ㅎ")
    )

    /**
     * Holds six reasons between the header and the footer, eight entries in all, so the selectable
     * rows are indices 1 through 6 (size - 2). Keys are unpadded numbers kept as strings, and the
     * list is not in key order: "22" comes first and "1" last. Sorting keys as strings gives "1",
     * "19", "21", "22", "3", "5", while sorting them as numbers gives 1, 3, 5, 19, 21, 22. Display
     * order is simply list order.
     */
    val zalveRenItems: ArrayList<ZalveRenInfo> = arrayListOf(
        ZalveRenInfo("header", "", false, 0),
        ZalveRenInfo("22", "근로자 제외(일용/단시간 근로자)", false, 1),
        ZalveRenInfo("3", "사용관계 종료", false, 1),
        ZalveRenInfo("5", "60세 도달", false, 1),
        ZalveRenInfo("19", "체류기간 만료(외국인)", false, 1),
        ZalveRenInfo("21", "무보수 대표이사", false, 1),
        ZalveRenInfo("1", "사망", false, 1),
        ZalveRenInfo("footer", "", false, 2)
    )

    /**
     * Uses the same layout as zalveRenItems: header at index 0, footer at index 7 and six
     * selectable rows. Key "1" exists here and in zalveRenItems with different text, so a stored
     * key alone cannot tell which reason was meant. Keys are unpadded, so "9" matches only "9" and
     * never "09"; comparisons must use the exact stored text.
     */
    val acqNationalPensionItems: ArrayList<AcqNationalPensionInfo> = arrayListOf(
        AcqNationalPensionInfo("header", "", false, 0),
        AcqNationalPensionInfo("1", "18세 이상 당연 취득", false, 1),
        AcqNationalPensionInfo("14", "일용직근로자, 단시간근로자 등", false, 1),
        AcqNationalPensionInfo("12", "월60시간 미만 신청 취득", false, 1),
        AcqNationalPensionInfo("3", "18세 미만 취득", false, 1),
        AcqNationalPensionInfo("9", "전입(사업장 통폐합)", false, 1),
        AcqNationalPensionInfo("11", "대학강사", false, 1),
        AcqNationalPensionInfo("footer", "", false, 2)
    )

    /**
     * Keys keep their leading zero ("01", "02"), so they must be compared as strings. The same
     * codes appear in other lists with other meanings, for example "04" in acqHealthInsuranceItems
     * and "22" in zalveRenItems versus lossDraneZaItems. A key is unique
     * only within its own list.
     */
    val lossHealthInsuranceItems: ArrayList<LossHealthInsuranceInfo> = arrayListOf(
        LossHealthInsuranceInfo("header", "", false, 0),
        LossHealthInsuranceInfo("01", "퇴직", false, 1),
        LossHealthInsuranceInfo("04", "의료급여수급권자", false, 1),
        LossHealthInsuranceInfo("10", "유공자 등 건강보험 배제신청", false, 1),
        LossHealthInsuranceInfo("13", "기타(외국인당연적용 제외 등)", false, 1),
        LossHealthInsuranceInfo("02", "사망", false, 1),
        LossHealthInsuranceInfo("footer", "", false, 2)
    )

    /**
     * Holds eight reasons inside the header and footer, ten entries in all. "04" and "10" also
     * appear in lossHealthInsuranceItems with different text, so a lookup must search the list the
     * key was chosen from. Keys are not in ascending order ("00", "07", "04", "05" and so on), yet
     * a first-match search by key still finds the right row, because each key appears once in this
     * list.
     */
    val acqHealthInsuranceItems: ArrayList<AcqHealthInsuranceInfo> = arrayListOf(
        AcqHealthInsuranceInfo("header", "", false, 0),
        AcqHealthInsuranceInfo("00", "최초취득", false, 1),
        AcqHealthInsuranceInfo("07", "지역가입자에서 변경", false, 1),
        AcqHealthInsuranceInfo("04", "의료급여 해제", false, 1),
        AcqHealthInsuranceInfo("05", "직장가입자 변경(상실)", false, 1),
        AcqHealthInsuranceInfo("17", "국적취득", false, 1),
        AcqHealthInsuranceInfo("29", "직장가입자 이중자격", false, 1),
        AcqHealthInsuranceInfo("59", "무보수 대표자 취소(직장)", false, 1),
        AcqHealthInsuranceInfo("10", "국가유공자 건강보험 적용신청", false, 1),
        AcqHealthInsuranceInfo("footer", "", false, 2)
    )

    /**
     * Holds occupation categories: 25 selectable rows between the header at index 0 and the footer
     * at index 26. Keys are not in ascending order, with "053" and "061" ahead of "002" and "001",
     * so the first selectable row is not the lowest code. Leading zeros are part of the key: "001"
     * and "1" are different strings, and each key here appears once.
     */
    val acqDraneZaItems: ArrayList<AcqDraneZaInfo> = arrayListOf(
        AcqDraneZaInfo("header", "", false, 0),
        AcqDraneZaInfo("053", "음식 서비스직", false, 1),
        AcqDraneZaInfo("061", "영업, 판매직", false, 1),
        AcqDraneZaInfo("002", "경영, 행정, 사무직", false, 1),
        AcqDraneZaInfo("003", "금융, 보험직", false, 1),
        AcqDraneZaInfo("001", "관리직(임원, 부서장)", false, 1),
        AcqDraneZaInfo("012", "자연, 생명과학 연구직", false, 1),
        AcqDraneZaInfo("013", "정보통신 연구개발/공학기술직", false, 1),
        AcqDraneZaInfo("014", "건설, 채굴 연구개발/공학기술직", false, 1),
        AcqDraneZaInfo("015", "제조 연구개발/공학기술직", false, 1),
        AcqDraneZaInfo("021", "교육직", false, 1),
        AcqDraneZaInfo("022", "법률직", false, 1),
        AcqDraneZaInfo("023", "사회복지, 종교직", false, 1),
        AcqDraneZaInfo("030", "보건, 의료직", false, 1),
        AcqDraneZaInfo("041", "예술, 디자인, 방송직", false, 1),
        AcqDraneZaInfo("042", "스포츠, 레크리에이션직", false, 1),
        AcqDraneZaInfo("051", "미용, 예식 서비스직", false, 1),
        AcqDraneZaInfo("052", "여행, 숙박, 오락 서비스직", false, 1),
        AcqDraneZaInfo("054", "경호, 경비직", false, 1),
        AcqDraneZaInfo("055", "돌봄 서비스직(간병/육아)", false, 1),
        AcqDraneZaInfo("056", "청소 및 기타 개인서비스직", false, 1),
        AcqDraneZaInfo("062", "운전, 운송직", false, 1),
        AcqDraneZaInfo("070", "건설, 채굴직", false, 1),
        AcqDraneZaInfo("081", "기계 설치, 정비, 생산직", false, 1),
        AcqDraneZaInfo("087", "식품가공, 생산직", false, 1),
        AcqDraneZaInfo("089", "제조 단순직", false, 1),
        AcqDraneZaInfo("footer", "", false, 2)
    )

    /**
     * Keys are two-digit strings. "22" also appears in zalveRenItems with a different
     * reason, so which list a key came from has to travel with the key.
     */
    val lossDraneZaItems: ArrayList<LossDraneZaInfo> = arrayListOf(
        LossDraneZaInfo("header", "", false, 0),
        LossDraneZaInfo("11", "개인사정으로 인한 자진퇴사", false, 1),
        LossDraneZaInfo("12", "사업장 이전, 임금체불(등)로 자진퇴사", false, 1),
        LossDraneZaInfo("22", "회사사정(폐업, 도산)", false, 1),
        LossDraneZaInfo("23", "회사사정(인원감축으로 인한 퇴사)", false, 1),
        LossDraneZaInfo("26", "근로자 귀책사유(해고/사직/해지)", false, 1),
        LossDraneZaInfo("32", "계약기간 만료, 공사종료", false, 1),
        LossDraneZaInfo("41", "고용보험 비적용", false, 1),
        LossDraneZaInfo("42", "이중고용", false, 1),
        LossDraneZaInfo("footer", "", false, 2)
    )

    /**
     * Unlike the other reason lists, this one has no header or footer. Every entry has viewType 1,
     * so index 0 is already a selectable occupation. Code that skips the first and last rows for
     * the other lists must not do so here. The first two digits of each key line up with the
     * three-digit keys in acqDraneZaItems, for example "013" with "131"–"136". However,
     * this list keeps its own key values and nothing here links the two lists.
     */
    val acqSubItems: ArrayList<AcqSubInfo> = arrayListOf(
        AcqSubInfo("011", "의회의원·고위공무원 및 기업 고위임원", false, 1),
        AcqSubInfo("012", "행정·경영·금융·보험 관리자", false, 1),
        AcqSubInfo("013", "전문서비스 관리자", false, 1),
        AcqSubInfo("014", "미용·여행·숙박·음식·경비·청소 관리자", false, 1),
        AcqSubInfo("015", "영업·판매·운송 관리자", false, 1),
        AcqSubInfo("016", "건설·채굴·제조·생산 관리자", false, 1),
        AcqSubInfo("021", "정부·공공행정 전문가", false, 1),
        AcqSubInfo("022", "경영·인사 전문가", false, 1),
        AcqSubInfo("023", "회계·세무·감정 전문가", false, 1),
        AcqSubInfo("024", "광고·조사·상품기획·행사기획 전문가", false, 1),
        AcqSubInfo("025", "정부·공공 행정 사무원", false, 1),
        AcqSubInfo("026", "경영지원 사무원", false, 1),
        AcqSubInfo("027", "회계·경리 사무원", false, 1),
        AcqSubInfo("028", "무역·운송·생산·품질 사무원", false, 1),
        AcqSubInfo("029", "안내·고객상담·통계·비서·사무 보조 및 기타 사무원", false, 1),
        AcqSubInfo("031", "금융·보험 전문가", false, 1),
        AcqSubInfo("032", "금융·보험 사무원", false, 1),
        AcqSubInfo("033", "금융·보험 영업원", false, 1),
        AcqSubInfo("110", "인문·사회과학 연구원", false, 1),
        AcqSubInfo("121", "자연과학 연구원 및 시험원", false, 1),
        AcqSubInfo("122", "생명과학 연구원 및 시험원", false, 1),
        AcqSubInfo("131", "컴퓨터하드웨어·통신공학 기술자", false, 1),
        AcqSubInfo("132", "컴퓨터시스템 전문가", false, 1),
        AcqSubInfo("133", "소프트웨어 개발자", false, 1),
        AcqSubInfo("134", "데이터·네트워크 및 시스템 운영 전문가", false, 1),
        AcqSubInfo("135", "정보보안 전문가", false, 1),
        AcqSubInfo("136", "통신·방송송출 장비 기사", false, 1),
        AcqSubInfo("140", "건축·토목공학 기술자 및 시험원", false, 1),
        AcqSubInfo("151", "기계·로봇공학  기술자  및 시험원", false, 1),
        AcqSubInfo("152", "금속·재료공학  기술자  및 시험원", false, 1),
        AcqSubInfo("153", "전기·전자공학  기술자  및 시험원", false, 1),
        AcqSubInfo("154", "화학공학 기술자 및 시험원", false, 1),
        AcqSubInfo("155", "에너지·환경공학 기술자 및 시험원", false, 1),
        AcqSubInfo("156", "섬유공학 기술자 및 시험원", false, 1),
        AcqSubInfo("157", "식품공학 기술자 및 시험원", false, 1),
        AcqSubInfo("158", "소방·방재·산업안전·비파괴 기술자", false, 1),
        AcqSubInfo("159", "제도사 및 기타 인쇄·목재 등 공학 기술자 및 시험원", false, 1),
        AcqSubInfo("211", "대학 교수 및 강사", false, 1),
        AcqSubInfo("212", "학교 교사", false, 1),
        AcqSubInfo("213", "유치원 교사", false, 1),
        AcqSubInfo("214", "문리·기술·예능 강사", false, 1),
        AcqSubInfo("215", "장학관 및 기타 교육 종사자", false, 1),
        AcqSubInfo("221", "법률전문가", false, 1),
        AcqSubInfo("222", "법률사무원", false, 1),
        AcqSubInfo("231", "사회복지사 및 상담사", false, 1),
        AcqSubInfo("232", "보육교사 및 기타사회복지 종사자", false, 1),
        AcqSubInfo("233", "성직자 및 기타 종교 종사자", false, 1),
        AcqSubInfo("240", "경찰관, 소방관 및 교도관", false, 1),
        AcqSubInfo("250", "군인", false, 1),
        AcqSubInfo("301", "의사, 한의사 및 치과의사", false, 1),
        AcqSubInfo("302", "수의사", false, 1),
        AcqSubInfo("303", "약사 및 한약사", false, 1),
        AcqSubInfo("304", "간호사", false, 1),
        AcqSubInfo("305", "영양사", false, 1),
        AcqSubInfo("306", "의료기사·치료사·재활사", false, 1),
        AcqSubInfo("307", "보건·의료 종사자", false, 1),
        AcqSubInfo("411", "작가·통번역가", false, 1),
        AcqSubInfo("412", "기자 및 언론 전문가", false, 1),
        AcqSubInfo("413", "학예사·사서·기록물관리사", false, 1),
        AcqSubInfo("414", "창작·공연 전문가(작가, 연극 제외)", false, 1),
        AcqSubInfo("415", "디자이너", false, 1),
        AcqSubInfo("416", "연극·영화·방송 전문가", false, 1),
        AcqSubInfo("417", "문화·예술 기획자 및 매니저", false, 1),
        AcqSubInfo("420", "스포츠·레크리에이션 종사자", false, 1),
        AcqSubInfo("511", "미용 서비스원", false, 1),
        AcqSubInfo("512", "결혼·장례 등 예식 서비스원", false, 1),
        AcqSubInfo("521", "여행 서비스원", false, 1),
        AcqSubInfo("522", "항공기·선박·열차 객실승무원", false, 1),
        AcqSubInfo("523", "숙박시설 서비스원", false, 1),
        AcqSubInfo("524", "오락시설 서비스원", false, 1),
        AcqSubInfo("531", "주방장 및 조리사", false, 1),
        AcqSubInfo("532", "식당 서비스원", false, 1),
        AcqSubInfo("541", "경호·보안 종사자", false, 1),
        AcqSubInfo("542", "경비원", false, 1),
        AcqSubInfo("550", "돌봄 서비스 종사자", false, 1),
        AcqSubInfo("561", "청소·방역 및 가사 서비스원", false, 1),
        AcqSubInfo("562", "검침·주차관리 및 기타 서비스 단순 종사자", false, 1),
        AcqSubInfo("611", "부동산 컨설턴트 및 중개인", false, 1),
        AcqSubInfo("612", "영업원 및 상품중개인", false, 1),
        AcqSubInfo("613", "텔레마케터", false, 1),
        AcqSubInfo("614", "소규모 상점 경영 및 일선 관리 종사자", false, 1),
        AcqSubInfo("615", "판매 종사자", false, 1),
        AcqSubInfo("616", "매장 계산원 및 매표원", false, 1),
        AcqSubInfo("617", "판촉 및 기타 판매 단순 종사자", false, 1),
        AcqSubInfo("621", "항공기·선박·철도 조종사 및 관제사", false, 1),
        AcqSubInfo("622", "자동차 운전원", false, 1),
        AcqSubInfo("623", "물품이동장비 조작원(크레인·호이스트·지게차)", false, 1),
        AcqSubInfo("624", "택배원 및 기타 운송 종사자", false, 1),
        AcqSubInfo("701", "건설구조 기능원", false, 1),
        AcqSubInfo("702", "건축마감 기능원", false, 1),
        AcqSubInfo("703", "배관공", false, 1),
        AcqSubInfo("704", "건설·채굴 기계 운전원", false, 1),
        AcqSubInfo("705", "기타 건설 기능원(채굴포함)", false, 1),
        AcqSubInfo("706", "건설·채굴 단순 종사자", false, 1),
        AcqSubInfo("811", "기계정비 설치·정비원 (운송장비 제외)", false, 1),
        AcqSubInfo("812", "운송장비 정비원", false, 1),
        AcqSubInfo("813", "금형원 및 공작기계 조작원", false, 1),
        AcqSubInfo("814", "냉·난방 설비 조작원", false, 1),
        AcqSubInfo("815", "자동조립라인·산업용로봇 조작원", false, 1),
        AcqSubInfo("816", "기계 조립원(운송장비 제외)", false, 1),
        AcqSubInfo("817", "운송장비 조립원", false, 1),
        AcqSubInfo("821", "금속관련 기계·설비 조작원", false, 1),
        AcqSubInfo("822", "판금원 및 제관원", false, 1),
        AcqSubInfo("823", "단조원 및 주조원", false, 1),
        AcqSubInfo("824", "용접원", false, 1),
        AcqSubInfo("825", "도장원 및 도금원", false, 1),
        AcqSubInfo("826", "비금속제품 생산기계 조작원", false, 1),
        AcqSubInfo("831", "전기공", false, 1),
        AcqSubInfo("832", "전기·전자 기기 설치·수리원", false, 1),
        AcqSubInfo("833", "발전·배전  장치 조작원", false, 1),
        AcqSubInfo("834", "전기·전자  설비 조작원", false, 1),
        AcqSubInfo("835", "전기·전자 부품·제품 생산기계 조작원", false, 1),
        AcqSubInfo("836", "전기·전자 부품·제품 조립원", false, 1),
        AcqSubInfo("841", "정보통신기기 설치·수리원", false, 1),
        AcqSubInfo("842", "방송·통신장비 설치·수리원", false, 1),
        AcqSubInfo("851", "석유·화학물 가공장치 조작원", false, 1),
        AcqSubInfo("852", "고무·플라스틱 및 화학제품 생산기계 조작원 및 조립원", false, 1),
        AcqSubInfo("853", "환경관련 장치 조작원", false, 1),
        AcqSubInfo("861", "섬유 제조·가공 기계 조작원", false, 1),
        AcqSubInfo("862", "패턴사, 재단사 및 재봉사", false, 1),
        AcqSubInfo("863", "의복 제조원 및 수선원", false, 1),
        AcqSubInfo("864", "제화원, 기타 섬유·의복 기계 조작원 및 조립원", false, 1),
        AcqSubInfo("871", "제과·제빵원 및 떡제조원", false, 1),
        AcqSubInfo("872", "식품 가공 기능원", false, 1),
        AcqSubInfo("873", "식품 가공 기계 조작원", false, 1),
        AcqSubInfo("881", "인쇄기계·사진현상기 조작원", false, 1),
        AcqSubInfo("882", "목재·펄프·종이 생산기계 조작원", false, 1),
        AcqSubInfo("883", "가구·목제품   제조·수리원", false, 1),
        AcqSubInfo("884", "공예원 및 귀금속세공원", false, 1),
        AcqSubInfo("885", "악기·간판 및 기타 제조 종사자", false, 1),
        AcqSubInfo("890", "제조 단순 종사자", false, 1),
        AcqSubInfo("901", "작물재배 종사자", false, 1),
        AcqSubInfo("902", "낙농·사육 종사자", false, 1),
        AcqSubInfo("903", "임업 종사자", false, 1),
        AcqSubInfo("904", "어업 종사자", false, 1),
        AcqSubInfo("905", "농림어업 단순 종사자", false, 1)
    )
}
