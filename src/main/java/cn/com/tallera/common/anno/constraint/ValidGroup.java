package cn.com.tallera.common.anno.constraint;

import javax.validation.GroupSequence;

/**
 * 用于客户端对于同一个DTO的校验分组配置 <br>
 *
 * 校验是按分组顺序的, 例如 All 中先执行全部成员为 Insert类规则的校验, 成功后再进入 Update 类规则的校验, 最后是 Delete 类校验. <br>
 *
 */
public class ValidGroup {

    /**
     * 插入时分组
     */
    public static interface Insert{}

    /**
     * 更新时分组
     */
    public static interface Update{}

    /**
     * 删除时分组
     */
    public static interface Delete{}

    /**
     * 想一次性过一遍的分组 <br>
     * 分组按顺序定义标注, 校验也按其顺序 <br>
     * 注意, 只要组里有一个校验失败, 后面的组都将不校验
     */
    @GroupSequence(value = {ValidGroup.Insert.class, ValidGroup.Update.class, ValidGroup.Delete.class})
    public interface All {}
}
