// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.Server.err;
import static stubserver.Server.m;

/**
 * Verification steps of the self-run products. Progress is a bit mask: step type t is done when
 * bit (1 << t) is set (2 carrier, 3 basic info, 4 Zhima, 5 face/ID card, 6 contacts, 11-17 MoXie).
 */
final class CreditApi {

    private static final List<Integer> STEPS = Arrays.asList(2, 3, 4, 5, 6, 11, 12, 13, 14, 15, 16, 17);

    private CreditApi() {
    }

    static void done(Store.User u, int step) {
        u.uInfoProgress |= 1 << step;
    }

    static void register(Server s) {
        Store st = s.store();

        s.on("/archives/postUserBasicInfo", r -> {
            Store.User u = r.user("user_id");
            r.need("real_name", "请填写姓名");
            UserApi.idcard(r.need("id_card_no", "请填写身份证号码"));
            r.need("city_address", "请填写居住地址");
            r.need("social_identity", "请选择社会身份");
            u.basic.clear();
            u.basic.putAll(r.f);
            done(u, 3);
            return u;
        });
        s.on("/archives/postUserContact", r -> {
            Store.User u = r.user("user_id");
            r.need("name_a", "请填写第一联系人姓名");
            r.need("name_b", "请填写第二联系人姓名");
            if (r.phone("mobile_a").equals(r.phone("mobile_b"))) {
                throw err("两位联系人的手机号不能相同");
            }
            if (r.str("mobile_a").equals(u.phone) || r.str("mobile_b").equals(u.phone)) {
                throw err("联系人手机号不能是本人手机号");
            }
            u.contacts.clear();
            u.contacts.putAll(r.f);
            done(u, 6);
            return u;
        });
        s.on("/unsigned/getFaceAddEngine", r -> {
            Store.User u = r.user("user_id");
            r.need("delta", "活体检测数据不能为空");
            r.file("image_best", "人脸照片不能为空");
            u.faceFlag = 1;
            return m();
        });
        s.on("/credit/findZmxyFace", r -> m("faceFlag", r.user("user_id").faceFlag));
        s.on("/archives/postUserIdentityInfo", r -> {
            Store.User u = r.user("user_id");
            if (u.faceFlag == 0) {
                throw err("请先完成人脸识别");
            }
            r.file("id_card_front", "请上传身份证正面照");
            r.file("id_card_back", "请上传身份证反面照");
            r.file("face_card_photo", "请上传手持身份证照");
            u.idPhotos = 3;
            done(u, 5);
            return authBean(u);
        });
        s.on("/credit/getZmxyTrueName", r -> {
            Store.User u = r.user("userId");
            String name = r.need("trueName", "请填写名字");
            String idcard = UserApi.idcard(r.need("idcard", "请填写身份证号码"));
            if (u.is_real_name == 2) {
                throw err("您已完成实名认证");
            }
            for (Store.User o : st.users.values()) {
                if (o != u && idcard.equalsIgnoreCase(o.idcard)) {
                    throw err("该身份证已被其他账号认证");
                }
            }
            u.real_name = name;
            u.idcard = idcard;
            u.is_real_name = 2;
            return authBean(u);
        });
        // the Zhima authorisation page of the stand-in grants it at once; the score follows the ID
        s.on("/credit/getZmxyAuthEngine", r -> {
            Store.User u = r.user("userId");
            if (u.is_real_name != 2) {
                throw err("请先完成实名认证");
            }
            u.is_zmf = 2;
            u.zmf = 600 + Math.abs(u.idcard.hashCode() % 200);
            done(u, 4);
            return m("zmxy_url", st.cat.get("zmxy_url").getAsString() + "?user_id=" + u.id);
        });
        // a MoXie (or other) step reported done by the app
        s.on("/credit/updateAppInfoProgress", r -> {
            Store.User u = r.user("user_id");
            int step = r.intv("auth_num", 0);
            if (!STEPS.contains(step)) {
                throw err("认证类型有误");
            }
            done(u, step);
            u.appInfoProgress |= 1 << step;
            return m("infoProgress", u.uInfoProgress, "appInfoProgress", u.appInfoProgress);
        });
    }

    private static Map<String, Object> authBean(Store.User u) {
        String idNo = u.idcard == null ? "" : u.idcard.substring(0, 4) + "**********" + u.idcard.substring(14);
        return m("userId", Long.parseLong(u.id), "infoProgress", u.uInfoProgress, "appInfoProgress", u.appInfoProgress,
                "name", u.real_name, "mobile", u.phone.substring(0, 3) + "****" + u.phone.substring(7), "idNo", idNo,
                "blacklistFlag", 0, "zhimaCreditScore", (int) u.zmf);
    }
}
