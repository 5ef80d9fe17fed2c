/*
 * Holds one page of call records as returned by SimpleRepository.getCallRecordData, with getters
 * and setters only. WenYiCallViewModel compares page_count with the page it requested to stop
 * paging, uses patient_mobile to prefill the number field, and shows each list entry as a row.
 */
package so.ttq.v4.ui.call;

import java.util.List;

public class WenYiCallRecord {

    /**
     * The view model stops paging when the page it requested equals this value.
     */
    private int page_count;
    /**
     * Published through callMobile on every successful page and copied into the number field only
     * when that field is empty.
     */
    private String patient_mobile;
    /**
     * Rows of this page only; the view model appends them to its running list.
     */
    private List<WenYiCallRecordList> list;

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public String getPatient_mobile() {
        return patient_mobile;
    }

    public void setPatient_mobile(String patient_mobile) {
        this.patient_mobile = patient_mobile;
    }

    public List<WenYiCallRecordList> getList() {
        return list;
    }

    public void setList(List<WenYiCallRecordList> list) {
        this.list = list;
    }


    /**
     * One call record row; start_time and end_time are formatted into the row text, and the whole
     * object is passed to VoicePlayView.setData.
     */
    public static class WenYiCallRecordList {
        private String member_id;
        private String doctor_id;
        private String start_time;
        private String end_time;
        private String record_file;
        private String doctor_name;
        private int duration;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getRecord_file() {
            return record_file;
        }

        public void setRecord_file(String record_file) {
            this.record_file = record_file;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
