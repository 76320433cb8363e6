/*
 * Builds the ordered RightItemEntity cells for one row of a table from a single record map. The
 * category value picks which map keys hold the status, times, time used and percentage, and
 * whether the row carries a score and a percentage or only a percentage. Cells come out in this
 * order: number, score cells, status, one cell per caller key, start time, end time, time used.
 * initScoreEntity appends the score cells and initRightTitleData builds the two time cells.
 */
package com.ralviro.teacher.view.scrollview.util;

import com.ralviro.teacher.R;
import com.ralviro.teacher.util.StringUtils;
import com.ralviro.teacher.view.scrollview.entity.RightItemEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataMakeUtils {

    /**
     * Every value goes through String.valueOf, so a missing key turns into the text "null" rather
     * than a null reference.
     */
    public static List<RightItemEntity> getRightScrolllData(Map<String,Object>studentInfo,List<String> key,int cata){ //获取右边的数据
        List<RightItemEntity> rightItemEntityList = new ArrayList<>();
        String strStatus ;
        RightItemEntity starTime;
        RightItemEntity endTime;
        String timeFinished ;
        String percentage;



        // Categories 8, 9 and 11 read status_name, time_start, time_end, second and percentage;
        // all other categories read homework_status, start_time, end_time, time_finished and
        // paper_percentage.
        if(cata==8||cata==9||cata==11){
            strStatus=String.valueOf(studentInfo.get("status_name"));
            starTime = initRightTitleData(studentInfo, "time_start");
            endTime = initRightTitleData(studentInfo, "time_end");
            timeFinished =  String.valueOf(studentInfo.get("second"));
            percentage = String.valueOf(studentInfo.get("percentage"));
        }else{
            strStatus=String.valueOf(studentInfo.get("homework_status"));
            starTime = initRightTitleData(studentInfo, "start_time");
            endTime = initRightTitleData(studentInfo, "end_time");
            timeFinished =  String.valueOf(studentInfo.get("time_finished"));
            percentage = String.valueOf(studentInfo.get("paper_percentage"));
        }
        String number = String.valueOf(studentInfo.get("number"));
        // The total field is what initScoreEntity parses and shows as the score.
        String total = String.valueOf(studentInfo.get("total"));
        String hasScoreStr = String.valueOf(studentInfo.get("has_score"));
        // parseBoolean is true only for "true" in any letter case, so a missing has_score counts
        // as false.
        boolean hasScore = Boolean.parseBoolean(hasScoreStr);
        //序号
        rightItemEntityList.add(new RightItemEntity(number, R.color.color_black_normal));

        //计算score_percentage
        initScoreEntity(rightItemEntityList,total,percentage,hasScore,cata);

        //状态
        rightItemEntityList.add(new RightItemEntity(strStatus, R.color.color_black_normal));//状态

        //数据
        for(int i=0;i<key.size();i++){
            RightItemEntity itemEntity = null;
            String value=String.valueOf(studentInfo.get(key.get(i)));
            if(StringUtils.isEmpty(value)){
                value="-";
            }
            itemEntity = new RightItemEntity(value, R.color.color_black_normal);
            rightItemEntityList.add(itemEntity);
        }

        //开始时间
        rightItemEntityList.add(starTime);

        //结束时间
        rightItemEntityList.add(endTime);

        //用时
        rightItemEntityList.add(new RightItemEntity(timeFinished, R.color.color_black_normal));//用时

        // Size is 1 + score cells (2 or 1) + 1 + key.size() + 3; category 2 with three keys gives
        // 1+2+1+3+3 = 10 cells.
        return rightItemEntityList;
    }




    /**
     * Each string is parsed as a float; a parse failure leaves -1, which then means no value and
     * prints as "-".
     */
    private static void initScoreEntity(List<RightItemEntity> rightItemEntityList,String str_score,String str_percentage,boolean hasScore,int cat){
        // One decimal place: a score of 88 prints as "88.0".
        DecimalFormat df = new DecimalFormat("0.0");

        float score=(float)-1;
        try {
            score = Float.parseFloat(str_score);
        }catch (Exception e){

        }
        float percentage=(float)-1;
        try {
            percentage = Float.parseFloat(str_percentage);
        }catch (Exception e){

        }
        //按百分比选择颜色
        int scoreColor ;
        // Colour comes from the percentage: below 60 is red, 80 or more is blue, and anything in
        // between is orange; 72.5 gives orange and an unparseable -1 gives red.
        if(percentage< 60){
            scoreColor = R.color.color_student_score_red;
        }else if(percentage>= 80){
            scoreColor = R.color.color_student_score_blue;
        }else{
            scoreColor= R.color.color_student_score_orange;
        }

        // Categories 2, 3, 4, 6 and 10 get a score cell and a percentage cell; without has_score
        // both are a red "-".
        if(cat==2||cat==3||cat==4||cat==6||cat==10){
            if(hasScore){//包含分数及百分比
                RightItemEntity rightItemEntity = null;
                if(score==(float)-1){
                    rightItemEntity = new RightItemEntity("-", scoreColor);
                }else{
                    rightItemEntity = new RightItemEntity(df.format(score), scoreColor);
                }
                rightItemEntityList.add(rightItemEntity);//分数
                rightItemEntity = null;
                if(percentage!= -1){
                    rightItemEntity = new RightItemEntity(df.format(percentage) + "%", scoreColor);
                }else{
                    rightItemEntity = new RightItemEntity("-", scoreColor);
                }
                rightItemEntityList.add(rightItemEntity);//百分比
            } else {
                rightItemEntityList.add(new RightItemEntity("-", R.color.color_student_score_red));//分数
                rightItemEntityList.add(new RightItemEntity("-", R.color.color_student_score_red));//百分比
            }
        } else {
            // Every other category gets only the percentage cell, for example "72.5%" in orange.
            RightItemEntity rightItemEntity = null;
            if(percentage!= -1){

                rightItemEntity = new RightItemEntity(df.format(percentage) + "%", scoreColor);
            }else{
                rightItemEntity = new RightItemEntity("-", scoreColor);
            }
            rightItemEntityList.add(rightItemEntity);//百分比
        }
    }


    private static RightItemEntity initRightTitleData(Map<String,Object> studentInfo,String time) {
        RightItemEntity rightTitleData = new RightItemEntity();

        String timeText =String.valueOf(studentInfo.get(time));
        // An empty or missing value becomes "-" to match the other placeholder cells.
        if(StringUtils.isEmpty(timeText)){
            rightTitleData.setContent("-");
        }else{
            // Text with exactly one space splits onto two lines, so "A B" becomes "A\nB"; text
            // that splits into any other number of pieces is kept as it is.
            String[] item=timeText.split(" ");
            if(item.length==2){
                rightTitleData.setContent(item[0]+"\n"+item[1]);
            }else{
                rightTitleData.setContent(timeText);
            }

        }

        rightTitleData.setTextColor(R.color.color_black_normal);

        return rightTitleData;
    }

}
