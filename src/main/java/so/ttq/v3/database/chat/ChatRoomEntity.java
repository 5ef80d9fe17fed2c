/*
 * Holds one chat room as a plain bean with getter and setter pairs. It nests two beans:
 * StatisticBean for the member figures and MsgData for the room's last message. Rooms compare by
 * createTime alone, so a sorted list of rooms runs from the largest createTime down. Two rooms
 * with the same createTime compare as 0, and a stable sort such as Collections.sort keeps them in
 * their input order.
 */
package so.ttq.v3.database.chat;

/**
 * A chat room row of the so_ttq_v3_chat_rooms table (see ChatContarct.RoomEntry), filled by
 * ChatDaoImpl.fillRoomEntity or by the transformers of the server's room records.
 */
public class ChatRoomEntity implements Comparable<ChatRoomEntity> {

    private long id;
    private String tag;
    private int type;
    private long createTime;
    private String title;
    private String icon;
    private int flag;
    private String vip_level;
    private int tmm;
    private long receiveId;
    private String receiveMobile;
    /**
     * Stays null until setStatistic is called, so readers must check for null.
     */
    private StatisticBean statistic;
    /**
     * Stays null until setMsgData is called.
     */
    private MsgData msgData;

    public ChatRoomEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    public int getTmm() {
        return tmm;
    }

    public void setTmm(int tmm) {
        this.tmm = tmm;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public StatisticBean getStatistic() {
        return statistic;
    }

    public void setStatistic(StatisticBean statistic) {
        this.statistic = statistic;
    }

    public void setMsgData(MsgData msgData) {
        this.msgData = msgData;
    }

    /**
     * Rooms sort by their last activity, the latest first.
     */
    @Override
    public int compareTo(ChatRoomEntity o) {
        // The arguments are swapped so the order runs downward. For this room at 100 and o at 200,
        // the result is 1, so the room at 200 sorts first. Long.compare avoids the overflow that
        // subtracting two longs could cause.
        return Long.compare(o.createTime, createTime);
    }

    /**
     * The member's statistics shown with a service room; the names follow the server's keys.
     */
    public static class StatisticBean {
        private int age;
        private String bind_hospital;
        private String consume_money;
        private int consume_times;
        private String patient_year;
        private String plan_type;
        private String pregnant;
        private int sex;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBind_hospital() {
            return bind_hospital;
        }

        public void setBind_hospital(String bind_hospital) {
            this.bind_hospital = bind_hospital;
        }

        public String getConsume_money() {
            return consume_money;
        }

        public void setConsume_money(String consume_money) {
            this.consume_money = consume_money;
        }

        public int getConsume_times() {
            return consume_times;
        }

        public void setConsume_times(int consume_times) {
            this.consume_times = consume_times;
        }

        public String getPatient_year() {
            return patient_year;
        }

        public void setPatient_year(String patient_year) {
            this.patient_year = patient_year;
        }

        public String getPlan_type() {
            return plan_type;
        }

        public void setPlan_type(String plan_type) {
            this.plan_type = plan_type;
        }

        public String getPregnant() {
            return pregnant;
        }

        public void setPregnant(String pregnant) {
            this.pregnant = pregnant;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }

    /**
     * The room's last message as the room list sends it (msg_data); Gson fills it by name.
     */
    public static class MsgData {
        /**
         * The fields are public and have no accessors, so they are filled and read directly.
         */
        public long id;
        public long chat_id;
        public long sender_id;
        public int sender_type;
        public int content_type;
        /**
         * Typed Object, so a reader must check its runtime type before using it.
         */
        public Object content;
        public int is_read;
        public long add_time;
        public String code_id;
    }
}
