final class GameCanvas2 extends GameCanvas implements Runnable {           //動畫角色出現canvas

        private static int screenState2 = 0,idleTicks2=0;                     //原始螢幕狀態 
        private int []menuOrigin;                                         //主畫面偏移量
        private boolean exitRequested = false;
        private boolean downPressed = false;
        private int screenState = 0, elapsed = 0, mode = 0, arrowIndex = 0, boardIndex =0, attempts=0, bonusCount, hintCount;
        private boolean animating = false, flags[] = { false, false, false, false, false, false, false, false, false, false, false };
        private boolean cursorMoved = false,effectOn = false, boostActive = false, doublePlaceActive = false;
        
        private int[] cooldowns = {5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};
        private int cursorRow = 0, bestIndex = 0;
        private int[] counters = new int[6];
        
         private void paintPhase() {
        switch (mode) {
        case 0:                                                          //原始(1.)
                if (-getImageHeight("board2")+ (idleTicks2 * idleTicks2 * idleTicks2) / 4 < menuOrigin[1]+ starSizes[1] && idleTicks2 < 15) 
                     {drawImage("board2", menuOrigin[0]+starSizes[0], -185 + (idleTicks2 * idleTicks2 * idleTicks2) / 4);
                    }else{
                                drawImage("board2", menuOrigin[0]+starSizes[0], starSizes[1]);
                                drawImage("score", menuOrigin[0]+starSizes[0], starSizes[1]);                          //分數板
                        
                          for (int i = 0; i < counters.length - 1; i++) 
                                drawSignedNumber("no", counters[i], menuOrigin[0]+ starSizes[0] + wheelAngles[i],
                                        starSizes[1] + trophyOffsets[2][1] + i * 18 + 2, 0, false, false);
                          drawSignedNumber("no", counters[1] + counters[4], menuOrigin[0]+starSizes[0]+ wheelAngles[counters.length - 1],
                    starSizes[1] + trophyOffsets[2][1] + 18 * (counters.length - 1) + 8, 0, false, false);
                                             
                
            if (counters[1] >= counters[0]) {
                    drawImage("score_w1", menuOrigin[0]+starSizes[0] + moneySizes[0], starSizes[1] + moneySizes[1]);    //達成分數以上版型
                    drawImage("people1", timerSizes[0], timerSizes[1]);                                             //玩家上
                if (idleTicks2 % 15 != 0 && idleTicks2 % 15 != 1) {
                    drawImage("people11", timerSizes[0] + boltSizes[0], timerSizes[1] + boltSizes[1]);
                }
                } else {
                    drawImage("score_w2", menuOrigin[0]+starSizes[0] + gemSizes[0], starSizes[1] + gemSizes[1]);  //達成分數以下版型
                    drawImage("people2", crateSizes[0], crateSizes[1]);                                           //玩家下
                if (idleTicks2 % 7 == 0) {
                    drawImage("people22", crateSizes[0] + wingSizes[0], crateSizes[1] + wingSizes[1]);
                }

          }
                    if (idleTicks2 > 1000 / (int) frameInterval) {
                        drawOutlinedText("Press confirm key.", (getWidth()- font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(),paletteColors[0], 0xFFFFFF);        }
                            
                     
          }
                
                break;                                                                                                                              //1.~end
       
            case 1:                                                      //show操作引導(2.)
        drawImage("board2", menuOrigin[0]+starSizes[0], starSizes[1]);
        drawImage("score_f", menuOrigin[0]+starSizes[0] + hatSizes[0], starSizes[1] + hatSizes[1]);  //引導牌子 
        drawImage("arr1", menuOrigin[0]+starSizes[0] + signOffsets[arrowIndex][0],
                starSizes[1] + signOffsets[arrowIndex][1]);                                       //箭頭產生
        
        drawImage("people2", crateSizes[0], crateSizes[1]);                                     //站立左右動
                if (idleTicks2 % 7 == 0) {
                    drawImage("people22", crateSizes[0] + wingSizes[0], crateSizes[1] + wingSizes[1]);
        }
                
                break;                                                                                                             //2.~end
                
            case 2:                                                      //通關版+答案(3.)
                setRgbColor(0xC37000);
                graphics.fillRect(0, 0, getWidth(), getHeight());
              if (-getImageHeight("board2")+ (idleTicks2 * idleTicks2 * idleTicks2) / 4 < arrowOffsets[0][1]) 
                     {drawImage("board2", menuOrigin[0]+starSizes[0], starSizes[1]);
                    }else{
          drawImage("board2", menuOrigin[0]+starSizes[0], starSizes[1]);
    
           switch (boardIndex) {
                case 0:
                    drawFrame("test_rw1", menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[1][0],
                            arrowOffsets[0][1] + trophyOffsets[1][1] - 25, 0);                        
                    break;
                case 1:
                    drawFrame("test_rw1", menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[1][0],
                            arrowOffsets[0][1] + trophyOffsets[1][1] - 25, 1);              
                    break;
                case 2:
                    drawFrame("test_rw1", menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[1][0],
                            arrowOffsets[0][1] + trophyOffsets[1][1] - 25, 2);               
                    break;
            }
         
    
             if (boardIndex == 0) {                                                                                                //2.設定分數
                    drawSignedNumber("no", counters[3] + attempts, menuOrigin[0]+
                            arrowOffsets[0][0] + trophyOffsets[2][0], arrowOffsets[0][1] + ladderOffsets[1][1] - 25, 0, false, false);
                    drawSignedNumber("no", counters[3], menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[2][0],
                                arrowOffsets[0][1] + ladderOffsets[1][1] + 18 - 25, 0, false, false);
                            
                        } else if (boardIndex == 1) {
                            drawSignedNumber("no", counters[2], menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[2][0],
                                    arrowOffsets[0][1] + ladderOffsets[1][1] - 25, 0, false, false);
                            drawSignedNumber("no", counters[3], menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[2][0],
                                    arrowOffsets[0][1] + ladderOffsets[1][1] + 18 - 25, 0, false, false);
                        } else {
                            drawSignedNumber("no", counters[2], menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[2][0],
                                    arrowOffsets[0][1] + ladderOffsets[1][1] - 25, 0, false, false);
                            drawSignedNumber("no", bonusCount, menuOrigin[0]+arrowOffsets[0][0] + trophyOffsets[2][0],
                                    arrowOffsets[0][1] + ladderOffsets[1][1] + 18 - 25, 0, false, false);
             
                         }
      
                        if (animating) {                                                                                  //3.圖片跟玩家
                                drawImage("score_w1", menuOrigin[0]+starSizes[0] + moneySizes[0], starSizes[1] + moneySizes[1]);    
                                drawImage("people1", timerSizes[0], timerSizes[1]);                                              
                                if (idleTicks2 % 15 != 0 && idleTicks2 % 15 != 1) {
                                    drawImage("people11", timerSizes[0] + boltSizes[0], timerSizes[1] + boltSizes[1]);
                                    }
                  switch (boardIndex) {
                case 0:
                    drawFrame("test_rw2", menuOrigin[0]+starSizes[0] + ringSizes[0], starSizes[1] + ringSizes[1], 0);
                    break;
                case 1:
                    drawFrame("test_rw2", menuOrigin[0]+starSizes[0] + ringSizes[0], starSizes[1] + ringSizes[1], 1);
                    break;
                case 2:
                    drawFrame("test_rw2", menuOrigin[0]+starSizes[0] + ringSizes[0], starSizes[1] + ringSizes[1], 2);
                    break;
      
           }
                                }else{
                                    drawImage("score_w2", menuOrigin[0]+starSizes[0] + gemSizes[0], starSizes[1] + gemSizes[1]);  
                                    drawImage("people2", crateSizes[0], crateSizes[1]);                                            
                                    if (idleTicks2 % 7 == 0) {
                                        drawImage("people22", crateSizes[0] + wingSizes[0], crateSizes[1] + wingSizes[1]);
                                        }
                                    }
         
                if (idleTicks2 > 1000 / (int) frameInterval) {
                    drawOutlinedText("Press confirm key.", (getWidth()- font.stringWidth("Press confirm key.")) / 2, getHeight() - font.getHeight(),paletteColors[0], 0xFFFFFF);
                }
           }
        break;                                                                                                                //3._end
        case 3:                                                                                                                  //特效(4.)
            setRgbColor(0xC37000);
            graphics.fillRect(0, 0, getWidth(), getHeight());
          drawCentered("win2");
         
   
        }
         }


          private void paintTools() {
        try{
            if(elapsed==7) drawOutlinedText("購物中",(getWidth()- font.stringWidth("購物中")) / 2,doorLayout[1],paletteColors[0],0xFFFFFF);
            if(screenState2!=7&&screenState2!=5){
                if (flags[0]) drawImage("tool1", arcOffsets[0][0], arcOffsets[0][1]);                  //道具1
                if (effectOn) drawFrame("icon2", panelOffsets[0][0], panelOffsets[0][1], 1);
                if (boostActive) drawFrame("icon2", panelOffsets[1][0], panelOffsets[1][1], 0);
                if (doublePlaceActive) drawFrame("icon2", panelOffsets[2][0], panelOffsets[2][1], 2);
            
            }
              exitRequested=false;
         downPressed = false;
            }catch(Exception e){System.out.println("1."+e.toString());}
    }
       private void paintSlots() {                                        
        try{   
                          if (flags[1]) 
                                              setRgbColor(0xD1F1FD);                                                               //玩家背景色                       
                                                        
                                else setRgbColor(0xFFFFFF);                                                                    //原始背景色
                                                graphics.fillRect(40, 110, 138, 68);
        
            if (flags[2]) setRgbColor(0x72B7FF);
                        else setRgbColor(0xEBB629); 
                        graphics.fillRect(0, floorLayout[1], 41, 27);
                        graphics.fillRect(9, floorLayout[1] + 27, 32, 40);                                             //背景
                        graphics.fillRect(9, floorLayout[1] + 27 + 40, 172, 34);
                                     
                  for (int i = 0; i < bannerSizes.length; i++) {                                           //道具   
                      
                                    if(i<3){             //上排道具*3
                              if (hintCount != 2 && hintCount != 5 && elapsed != 2 && elapsed != 3 && elapsed != 4 && elapsed != 7 && screenState != 2) {   
                                      if (cooldowns[i] == 0)                                                                        //耗光
                                        {if (i == 2) {setRgbColor(0x000000);graphics.fillRect(gateLayout[i][0], gateLayout[i][1], 26, 26);
                                                                if (idleTicks2 % 3 == 0) {drawImage("empty", gateLayout[i][0], gateLayout[i][1]);
                                             }}
                                        if (i == 1) {drawFrame("item1", gateLayout[i][0], gateLayout[i][1], 3);
                                            if (idleTicks2 % 3 == 0) {drawImage("empty", gateLayout[i][0], gateLayout[i][1]);
                                            }
                                        }    
                                        if (i == 0) {drawFrame("item2", gateLayout[i][0], gateLayout[i][1], 3);
                                            if (idleTicks2 % 3 == 0) {drawImage("empty", gateLayout[i][0], gateLayout[i][1]);
                                                }}
                                              } else {
                                            if (i == 2) {int frameRow = 0;
                                                switch (cooldowns[i]) {
                                                 case 1:
                                                case 2: frameRow = 2;break;
                                                 case 3: frameRow = 1;break;
                                                 }drawFrame("item", gateLayout[i][0], gateLayout[i][1], (i -2)  + frameRow * 13);
                                            } else {int frameRow = 0;
                                                switch (cooldowns[i]) {
                                                 case 1: frameRow = 2;break;
                                                  case 2:
                                                 case 3: frameRow = 1;break;
                                                 case 4:
                                                 case 5: frameRow = 0;break;
                                }if (i == 1) { drawFrame("item1", gateLayout[i][0], gateLayout[i][1], (i-1) + frameRow);}
                                 if (i == 0) { drawFrame("item2", gateLayout[i][0], gateLayout[i][1], i + frameRow);} } } } else {
                                            if (cooldowns[i] == 0) {  if (i == 2) {
                                                            setRgbColor(0x000000);
                                                            graphics.fillRect(gateLayout[i][0], gateLayout[i][1], 26, 26);
                                                            if (idleTicks2 % 3 == 0) {
                                                                drawImage("empty", gateLayout[i][0], gateLayout[i][1]);
                                                            }
                                                        }
                                                        if (i == 1) {
                                                            drawFrame("item1", gateLayout[i][0], gateLayout[i][1], 3);
                                                            if (idleTicks2 % 3 == 0) {
                                                                drawImage("empty", gateLayout[i][0], gateLayout[i][1]);
                                                            }
                                                        }
                                                        if (i == 0) {
                                                            drawFrame("item2", gateLayout[i][0], gateLayout[i][1], 3);
                                                            if (idleTicks2 % 3 == 0) {
                                                                drawImage("empty", gateLayout[i][0], gateLayout[i][1]);
                                                            }
                                                        }
                                                    } else {
                                                        if (i == 2) {
                                                            int frameRow = 0;
                                                            switch (cooldowns[i]) {
                                                                case 1:
                                                                case 2:
                                                                    frameRow = 2;
                                                                    break;
                                                                case 3:
                                                                    frameRow = 1;
                                                                    break;
                                                            }
                                                            drawFrame("item", gateLayout[i][0], gateLayout[i][1], (i-2)  + frameRow * 13);
                                                        } else {
                                                            int frameRow = 0;
                                                            switch (cooldowns[i]) {
                                                                case 1:
                                                                    frameRow = 2;
                                                                    break;
                                                                case 2:
                                                                case 3:
                                                                    frameRow = 1;
                                                                    break;
                                                                case 4:
                                                                case 5:
                                                                    frameRow = 0;
                                                                    break;
                                                            }
                                                            if (i == 1) {
                                                                drawFrame("item1", gateLayout[i][0], gateLayout[i][1],  (i-1) + frameRow);
                                                            }
                                                            if (i == 0) {
                                                                drawFrame("item2", gateLayout[i][0], gateLayout[i][1],  i + frameRow);
                                                            }
                                                        }
                                                    }
                                                    if (i == bestIndex) {
                                                        if (bestIndex == 0) {
                                                            setRgbColor(0xFF0000);
                                                            graphics.drawRect(gateLayout[i][0], gateLayout[i][1], getFrameWidth("item2"), getFrameHeight("item2"));
                                                        } else if (bestIndex == 1) {
                                                            setRgbColor(0xFF0000);
                                                            graphics.drawRect(gateLayout[i][0], gateLayout[i][1], getFrameWidth("item1"), getFrameHeight("item1"));
                                                        } else if (bestIndex == 2) {
                                                            setRgbColor(0xFF0000);
                                                            graphics.drawRect(gateLayout[i][0], gateLayout[i][1], getFrameWidth("item"), getFrameHeight("item"));
                                                        }
                                                        cursorMoved = false;
                                                                                         } 
                                            drawFrame("no1", gateLayout[i][0], gateLayout[i][1], i);                             //紅框、不可使用道具
                                        }
                            }else if(i>2&&i<6){                                                                                 //中排道具*3                                    
                                int temp=i-3;
                              if (hintCount != 2 && hintCount != 5 && elapsed != 2 && elapsed != 3 && elapsed != 4 && elapsed != 7 && screenState != 2) { 
                                        if (cooldowns[3+temp] == 0) {
                                            // If the weapon is used up, just draw the empty background.
                                            setRgbColor(0x000000);
                                            graphics.fillRect(gridOffsets[temp][0], gridOffsets[temp][1], 26, 26);
                                            if (idleTicks2 % 3 == 0) {
                                                drawImage("empty", gridOffsets[temp][0], gridOffsets[temp][1]);
                                            }
                                        } else {
                                            // Determine the frame row based on remaining uses.
                                            int frameRow = 0;
                                            switch (cooldowns[3+temp]) {
                                                case 1:
                                                case 2:
                                                    frameRow = 2;
                                                    break;
                                                case 3:
                                                    frameRow = 1;
                                                    break;
                                            }
                                            if (cursorRow == 1) {
                                                // Each item icon is drawn with an adjusted index.
                                                drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1], temp + 1 + 6 + (frameRow * 13));
                                            } else {
                                                drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1], temp + 1 + (frameRow * 13));
                                            }
                                        }
                            } else {
                                        if (cooldowns[temp+3] == 0) {
                                        setRgbColor(0x000000);
                                        graphics.fillRect(gridOffsets[temp][0], gridOffsets[temp][1], 26, 26);
                                        if (idleTicks2 % 3 == 0) {
                                                        drawImage("empty", gridOffsets[temp][0], gridOffsets[temp][1]);
                                }
                            } else {
                                int frameRow = 0;
                                switch (cooldowns[temp+3]) {
                                    case 1:
                                    case 2:
                                        frameRow = 2;
                                        break;
                                    case 3:
                                        frameRow = 1;
                                        break;
                                   }
                                                        
                                if (cursorRow == 1) {
                                    drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1],temp+ 1+6+(frameRow * 13));
                                } else {
                                    drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1], temp+ 1 + (frameRow * 13));
                                }
                            }
                            if (temp+3 == bestIndex) {
                                setRgbColor(0xFF0000);
                                graphics.drawRect(gridOffsets[temp][0], gridOffsets[temp][1], getFrameWidth("item"), getFrameHeight("item"));
                                cursorMoved = false;
                            }
                            drawFrame("no1", gridOffsets[temp][0], gridOffsets[temp][1], temp+3);
                            }
       } else if(cursorRow!=0&&cursorRow!=1||i<=5||i>=9) {                                     
                          if ((cursorRow==2||cursorRow==3) && i > 8) {                                                    //下排道具*3
                                int temp=i-3-3;
                              if (hintCount != 2 && hintCount != 5 && elapsed != 2 && elapsed != 3 && elapsed != 4 && elapsed != 7 && screenState != 2) { 
                         
                             if (cooldowns[temp+6] == 0) {
                                  setRgbColor(0x000000);
                                   graphics.fillRect(gridOffsets[temp][0], gridOffsets[temp][1], 26, 26);
                                     if (idleTicks2 % 3 == 0) {
                                               drawImage("empty", gridOffsets[temp][0], gridOffsets[temp][1]);
                                                                }
                             } else {
                                 int frameRow = 0;
                                 switch (cooldowns[temp+6]) {
                                  case 1:
                                 case 2:
                               frameRow = 2;
                                  break;
                               case 3:
                                frameRow = 1;
                                break;
                                }drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1], temp + 1+6 + (frameRow * 13));
                                                              }
                                                     } else {
                                                        if (cooldowns[temp+6] == 0) {
                                                        drawImage("itembg", gridOffsets[temp][0], gridOffsets[temp][1]);
                                                        if (idleTicks2 % 3 == 0) {
                                                        drawImage("empty", gridOffsets[temp][0], gridOffsets[temp][1]);
                                                }
                                                    } else {
                                              int frameRow = 0;
                                                switch (cooldowns[temp+6]) {
                                                case 1:
                                                case 2:
                                                    frameRow = 2;
                                                    break;
                                                case 3:
                                                    frameRow = 1;
                                                    break;
                                                }
                                                
                                                drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1], temp + 1 +6 + (frameRow * 13));
                                                    }
                            if (bestIndex > 5 && bestIndex < 9) {
                                if (bestIndex == 6) {
                                    setRgbColor(0xFF0000);
                                    graphics.drawRect(gridOffsets[3][0], gridOffsets[3][1], getFrameWidth("item"), getFrameHeight("item"));
                                    drawFrame("no1", gridOffsets[3][0], gridOffsets[3][1], 6);
                                    cursorMoved = false;
                                }
                                if (bestIndex == 7) {
                                    setRgbColor(0xFF0000);
                                    graphics.drawRect(gridOffsets[4][0], gridOffsets[4][1], getFrameWidth("item"), getFrameHeight("item"));
                                    drawFrame("no1", gridOffsets[4][0], gridOffsets[4][1], 7);
                                    cursorMoved = false;
                                }
                                if (bestIndex == 8) {
                                    setRgbColor(0xFF0000);
                                    graphics.drawRect(gridOffsets[5][0], gridOffsets[5][1], getFrameWidth("item"), getFrameHeight("item"));
                                    drawFrame("no1", gridOffsets[5][0], gridOffsets[5][1], 8);
                                    cursorMoved = false;
                                }
                            }
                            drawFrame("no1", gridOffsets[temp][0], gridOffsets[temp][1], temp + 3);               
                            }
                        }
                        }else{                                                                                                   //下排道具*3
                                int temp=i-3;
                              if (hintCount != 2 && hintCount != 5 && elapsed != 2 && elapsed != 3 && elapsed != 4 && elapsed != 7 && screenState != 2) { 
                                  
                                        if (cooldowns[temp+3] == 0) {
                                        setRgbColor(0x000000);
                                        graphics.fillRect(gridOffsets[temp][0], gridOffsets[temp][1], 26, 26);
                                        if (idleTicks2 % 3 == 0) {
                                                        drawImage("empty", gridOffsets[temp][0], gridOffsets[temp][1]);
                                }
                            } else {
                                int frameRow = 0;
                                switch (cooldowns[temp+3]) {
                                    case 1:
                                    case 2:
                                        frameRow = 2;
                                        break;
                                    case 3:
                                        frameRow = 1;
                                        break;
                                   }
                                                        
                              drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1], temp+ 1+(frameRow * 13));
                                                    }
                                   } else {
                                                    if (cooldowns[temp+3] == 0) {
                                                        setRgbColor(0x000000);
                                                        graphics.fillRect(gridOffsets[temp][0], gridOffsets[temp][1], 26, 26);
                                                        if (idleTicks2 % 3 == 0) {
                                                            drawImage("empty", gridOffsets[temp][0], gridOffsets[temp][1]);
                                                        }
                                                    } else {
                                                        int frameRow = 0;
                                                        switch (cooldowns[temp+3]) {
                                                            case 1:
                                                            case 2:
                                                                frameRow = 2;
                                                                break;
                                                            case 3:
                                                                frameRow = 1;
                                                                break;
                                                        }
                                         drawFrame("item", gridOffsets[temp][0], gridOffsets[temp][1],  temp + 1 + (frameRow * 13));
                                          }
                                    if (temp+3 == bestIndex) {
                                        setRgbColor(0xFF0000);
                                        graphics.drawRect(gridOffsets[temp][0], gridOffsets[temp][1], getFrameWidth("item"), getFrameHeight("item"));
                                        cursorMoved = false;
                                    }
                                    drawFrame("no1", gridOffsets[temp][0], gridOffsets[temp][1], temp + 3); 
                                     }
                                }                                                                       
                        }                
           
        }catch(Exception e){System.out.println("2."+e.toString());}
    }
        
}
