// Part of the server stand-in (the app's backend; see Server.java).
package stubserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Server.err;
import static stubserver.Server.m;

/** Account, captcha, SMS codes, profile, feedback, app logs and the partner account call. */
final class UserApi {

    private UserApi() {
    }

    static Map<String, Object> loginBean(Store.User u, boolean old) {
        return m("user_id", u.id, "phone", u.phone, "is_real_name", u.is_real_name, "is_old", old ? 1 : 0);
    }

    static void register(Server s) {
        Store st = s.store();

        s.on("/geetest/startCaptcha", r -> {
            String challenge = st.hex(32);
            st.challenges.add(challenge);
            return m("success", 1, "challenge", challenge, "gt", st.cat.get("gt").getAsString(), "sessionid", st.hex(16));
        });
        // the slider passed: check the challenge came from us, then send the SMS code
        s.on("/geetest/verifyLogin", r -> {
            String phone = r.phone("phone");
            String type = r.need("codeType", "验证码类型不能为空");
            if ("3".equals(type) && st.userByPhone(phone) == null) {
                throw err("该手机号未注册");
            }
            if (!st.challenges.remove(r.need("geetest_challenge", "请先完成滑动验证"))) {
                throw err("验证已失效，请重新验证");
            }
            st.sendCode(phone);
            return null;
        });
        s.on("/account/sendSmsCodeForJSD", r -> {
            String phone = r.phone("phone");
            int type = r.intv("code_type", 0);
            if (type < 1 || type > 3) {
                throw err("验证码类型有误");
            }
            if (type == 1 && st.userByPhone(phone) != null) {
                throw err("该手机号已注册，请直接登录");
            }
            if (type == 3 && st.userByPhone(phone) == null) {
                throw err("该手机号未注册");
            }
            st.sendCode(phone);
            return null;
        });
        s.on("/account/registerUser", r -> {
            String phone = r.phone("phone");
            String pwd = pwd(r, "login_pwd");
            if (st.userByPhone(phone) != null) {
                throw err("该手机号已注册，请直接登录");
            }
            st.checkCode(phone, r.str("sms_code"));
            return loginBean(st.createUser(phone, pwd), false);
        });
        s.on("/account/loginByPassword", r -> {
            String phone = r.phone("phone");
            String pwd = r.need("login_pwd", "请输入密码");
            Store.User u = st.userByPhone(phone);
            if (u == null) {
                throw err("该手机号未注册");
            }
            if (u.pwd.isEmpty()) {
                throw err("您还未设置密码，请使用验证码登录");
            }
            if (!u.pwd.equals(pwd)) {
                throw err("密码错误");
            }
            return loginBean(u, true);
        });
        // logs in, registering the phone on first use
        s.on("/account/loginByVerificationCode", r -> {
            String phone = r.phone("phone");
            st.checkCode(phone, r.str("verifyCode"));
            Store.User u = st.userByPhone(phone);
            return u != null ? loginBean(u, true) : loginBean(st.createUser(phone, ""), false);
        });
        s.on("/account/modifyLoginPwd", r -> {
            String phone = r.phone("phone");
            String pwd = pwd(r, "new_login_pwd");
            Store.User u = st.userByPhone(phone);
            if (u == null) {
                throw err("该手机号未注册");
            }
            st.checkCode(phone, r.str("sms_code"));
            u.pwd = pwd;
            return loginBean(u, true);
        });
        // third-party sign-in: the user bound to the openId, or an empty user_id when none is
        s.on("/account/regverifyOpenId", r -> {
            String openId = r.need("openId", "授权信息有误");
            for (Store.User u : st.users.values()) {
                if (u.openIds.contains(openId)) {
                    return loginBean(u, true);
                }
            }
            return m("user_id", "", "openid", openId, "is_real_name", 0, "is_old", 0);
        });
        s.on("/account/regverifyMobie", r -> st.userByPhone(r.phone("phone")) != null ? "1" : "2");
        s.on("/account/loginOtherByPhone", r -> {
            String phone = r.phone("phone");
            String openId = r.need("openId", "授权信息有误");
            st.checkCode(phone, r.str("code"));
            String pwd = pwd(r, "pwd");
            Store.User u = st.userByPhone(phone);
            if (u == null) {
                u = st.createUser(phone, pwd);
            }
            u.pwd = pwd;
            u.openIds.add(openId);
            return m("id", u.id, "is_real_name", u.is_real_name);
        });
        // quick application from the city product form; logs in (or registers) by SMS when no userId
        s.on("/account/insertApplicationInformation", r -> {
            Store.User u = r.optUser("userId");
            String name = r.need("real_name", "请填写姓名");
            String idcard = idcard(r.need("id_card_no", "请填写身份证号码"));
            String city = r.need("city", "请选择所在城市");
            if (u == null) {
                String phone = r.phone("phone");
                st.checkCode(phone, r.str("code"));
                u = st.userByPhone(phone);
                if (u == null) {
                    u = st.createUser(phone, "");
                }
            }
            if (u.is_real_name == 2 && !idcard.equalsIgnoreCase(u.idcard)) {
                throw err("身份证号码与实名信息不一致");
            }
            u.real_name = name;
            u.idcard = idcard;
            u.is_real_name = 2;
            u.city = city;
            u.cityCode = r.str("city_code");
            for (String k : new String[]{"car_status", "is_paid_social_security", "housing"}) {
                u.application.put(k, r.str(k));
            }
            return loginBean(u, true);
        });

        s.on("/account/findAppUserArchivesInfo", r -> r.user("userId"));
        s.on("/account/modifyUserHeadUrl", r -> {
            Store.User u = r.user("userId");
            String name = "avatar_" + u.id + "_" + st.nextId() + ".jpg";
            st.uploads.put(name, r.file("file", "头像不能为空"));
            u.head_url = "http://127.0.0.1:" + s.port() + "/upload/" + name;
            return u.head_url;
        });
        s.on("/account/modifyUserUserName", r -> {
            Store.User u = r.user("userId");
            String name = r.need("name", "昵称不能为空");
            if (name.length() > 16) {
                throw err("昵称不能超过16个字");
            }
            u.user_name = name;
            return null;
        });
        s.on("/account/modifyUserGender", r -> {
            Store.User u = r.user("userId");
            int gender = r.intv("gender", 0);
            if (gender < 1 || gender > 3) {
                throw err("性别参数有误");
            }
            u.gender = gender;
            return null;
        });
        s.on("/account/modifyUserCity", r -> {
            Store.User u = r.user("userId");
            u.city = r.need("city", "请选择地区");
            u.address = r.str("address");
            u.cityCode = r.str("cityCode");
            return null;
        });
        s.on("/account/postUserFeedbackRecord", r -> {
            Store.User u = r.user("user_id");
            String text = r.need("feedback_content", "反馈内容不能为空");
            if (text.length() > 200) {
                throw err("反馈内容不能超过200字");
            }
            List<byte[]> files = r.files.get("files");
            int n = files == null ? 0 : files.size();
            if (n > 4) {
                throw err("最多上传4张图片");
            }
            Map<String, String> fb = new HashMap<>();
            fb.put("user_id", u.id);
            fb.put("feedback_content", text);
            fb.put("files", String.valueOf(n));
            st.feedbacks.add(fb);
            return null;
        });
        s.on("/account/postAppOpenRecord", r -> log(st, "open", r));
        s.on("/account/addlogUserInAppList", r -> {
            r.user("userId");
            return log(st, "apps", r);
        });
        // partner account for the 帮你借 partner page (absolute URL in HostService)
        s.on("/user/unLoginUser", r -> {
            String phone = r.phone("phone");
            String id = st.partnerIds.computeIfAbsent(phone, p -> "ML" + (100000 + st.partnerIds.size() + 1));
            return m("user_id", id);
        });
    }

    private static String log(Store st, String kind, Server.Req r) {
        Map<String, String> l = new HashMap<>(r.f);
        l.put("kind", kind);
        st.logs.add(l);
        return null;
    }

    private static String pwd(Server.Req r, String k) {
        String p = r.need(k, "请输入密码");
        if (p.length() < 6 || p.length() > 16) {
            throw err("密码由6-16位字母、数字组成");
        }
        return p;
    }

    static String idcard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw err("身份证号码格式有误");
        }
        return id;
    }
}
