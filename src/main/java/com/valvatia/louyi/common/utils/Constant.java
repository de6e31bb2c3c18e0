/*
 * App-wide constants. They cover the server URL and scheme strings, Activity request and result
 * codes, and string tags passed between screens. They also hold the preference key stems that
 * DataUtils combines with a user id or building id, the camera, gallery and crop request codes
 * with their image file paths, and the codes that pick which profile field is being edited. All
 * values are compile-time or class-load-time constants. The numeric codes 100 to 113 and 800 to
 * 802 are distinct from each other, so onActivityResult handlers can tell the flows apart.
 */
package com.valvatia.louyi.common.utils;

import android.os.Environment;

/**
 * 存储一些常量
 */
public class Constant {

    public static final String SOFT_WARE_TYPE = "louyi";

    public static final String APP_KEY = "YOUR_APP_KEY";

    /**
     * Base address for network requests. It ends with a slash, so relative endpoint paths can be
     * appended directly.
     */
    public static final String BASE_REQUEST_URL = "https://app.estate-portal.example/loyi/";

    /**
     * Prefix for the app's own URI scheme.
     */
    public static final String SCHEME = "louyi://";


    //跳转登录界面
    public static final String INTO_LOGIN_TAG = "LoginAtivity";
    //注册成功跳转值
    public static final int REGISTER_SUCCESS_CODE = 100;

    //登录成功跳转
    public static final int LOGIN_SUCCESS_CODE = 101;

    //修改成功跳转
    public static final int MODIFTY_SUCCESS_CODE = 102;

    //退出登录跳转
    public static final int LOGIN_OUT_CODE = 103;

    //登录成功回调码
    public static final int LOGIN_FIISH_CODE = 104;

    //楼盘列表界面跟新自定义菜单字段
    public static final int LOFT_FRAGMENT_UPDATA_CODE = 105;

    //城市选择回调码
    public static final int FROM_CITY_PICK_CODE = 106;

    //新增客户回调码
    public static final int ADD_CUSTOMER_CODE = 107;

    //选择楼盘回调码
    public static final int SELECT_LOFT_CODE = 108;

    //修改用户信息code
    public static final int UPDATE_BASEINFO_CODE = 109;

    //修改客户信息code
    public static final int MODIFY_CUSTOMER_CODE = 110;

    //修改下一步code
    public static final int NEXT_STEP_CODE = 111;

    //编辑成功code
    public static final int EIDT_STEP_SUCCESS_CODE = 112;

    //修改认证信息成功code
    public static final int UPDATE_AUTHINFO_SUCCESS_CODE = 113;


    //跳转到修改客户基本信息界面修改
    public static final String MODIFY_BASEINFO_MESSAGE_TAG = "modifyBaseInfo";

    //跳转到修改个人中心界面
    public static final String INTO_MINE_FRAGMENT_TAG = "mineFragment";

    //跳转到主界面
    public static final String INTO_MAIN_MESSAGE_TAG = "intoMain";


    //在用户登录时缓存用户名
    public static final String LASTER_LOGIN_USERNAME_KEY = "lastestUserName";

    //楼盘列表标签
    public static final String LOFT_FRAGMENT_TAG = "loftFragment";
    //添加客户界面标签
    public static final String ADD_CUSTOMER_TAG = "addCustomer";

    //添加客户状态类型
    public static final String CUSTOMER_STATE_ADD = "add";
    //报备客户状态类型
    public static final String CUSTOMER_STATE_REPORT = "report";

    //修改客户状态类型
    public static final String CUSTOMER_STATE_MODIFY = "modify";

    //客户列表标签
    public static final String CUSTOMER_FRAGMENT_TAG = "customerFragment";

    //用户头像的key常量
    public static final String HEAD_KEY = "headKey";

    //身份证头像面
    public static final String FRONT_KEY = "frontKey";


    //身份证背面
    public static final String BACKGROUT_KEY = "backgroundKey";

    //手持身份证
    public static final String HAND_KEY = "handKey";

    //公司工作证件
    public static final String COMPANY_KEY = "companyKey";

    //报备和评论图片的key常量
    public static final String REPOTR_IMG_KEY = "report_img";

    //区域
    public static final String AREA_ENTITY_KEY = "area";

    //面积
    public static final String AVERAGE_ENTITY_KEY = "average";

    //物业分类
    public static final String CLASSIFY_ENTITY_KEY = "classify";

    //附近地铁
    public static final String DISTANCE_ENTITY_KEY = "distance";

    //城市列表
    public static final String CITY_ENTITY_KEY = "city";

    //客户列表
    public static final String CUSTOMER_ENTITY_KEY = "customer";

    //专员列表
    public static final String ADVISER_ENTITY_KEY = "adviser";


    //最大消息id
    public static final String MAX_MSSAGEID_KEY = "maxMessageId";



    //状态标识key
    public static final String STATE_NUM_KEY = "statNum";


    /**
     * 相机，相册
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 800;   // 拍照
    /**
     * Distinct from the take-photo (800) and crop (802) codes, so one result handler can branch on
     * requestCode.
     */
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 801; // 从相册选择
    public static final int REQUEST_CODE_CROP_IMAGE = 802;//裁剪回调

    /**
     * Built from the external storage directory once, when the class loads. The trailing slash
     * lets file names be appended directly, as in the two paths below.
     */
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/loyi/selectImgFile/";
    /**
     * Fixed file name in the image directory. Every use of this constant points at the same file.
     */
    public static final String PHOTO_PATH_BACK = PHOTO_PATH + "selectImg.jpg";
    /**
     * The timestamp is taken once when Constant is initialised, not on each access. Every read
     * during that process gives the same name: a class loaded at millis 1000 yields PHOTO_PATH +
     * "1000selectImg.jpg".
     */
    public static final String PHOTO_PATH_SELECT = PHOTO_PATH + System.currentTimeMillis() + "selectImg.jpg";


    /**************引导类********************/

    //跳转到引导界面
    public static final String GUIDE_KEY = "guide";



    /**************url 常量******************/
    public static final String SERVICE_URL = "http://app.estate-portal.example/loyi/web/agreement.html";
    /**
     * Page address used when sharing a building.
     */
    public static final String BUILDING_SHARE_URL = "http://app.estate-portal.example/loyi/web/index.html";

    /**
     * Edit-type codes 1 to 5. Each names one profile field a shared edit screen can change, and
     * the values are all distinct.
     */
    public static final int MODIFY_TYPE_EMAIL = 0x01;
    public static final int MODIFY_TYPE_NAME = 0x02;
    public static final int MODIFY_TYPE_NICKNAME = 0x03;
    public static final int MODIFY_TYPE_WEIXIN = 0x04;
    public static final int MODIFY_TYPE_PHONE = 0x05;


    public static final int CHARKEY = 0x07;

}
